/*
 * Carries an OAuth2 client's registration together with four numeric columns (id, status,
 * if_limit, limit_count) on top of the standard Spring Security client fields. Lombok generates
 * the accessors, and equals/hashCode also compare the base-class fields. One constructor fills
 * only the base fields and the other fills only the extra numeric ones.
 */
package com.zw.paas.common.auth.details;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.springframework.security.oauth2.provider.client.BaseClientDetails;

@Setter
@Getter
@EqualsAndHashCode(callSuper = true)
public class DefaultClientDetails extends BaseClientDetails implements Serializable {
    /**
     * Fixed so that serialized instances stay compatible when the class changes.
     */
    private static final long serialVersionUID = -4996423520248249518L;
    private int id;
    private int status;
    private long if_limit;
    private long limit_count;

    public DefaultClientDetails(String clientId, String resourceIds, String scopes, String grantTypes, String authorities, String redirectUris) {
        super(clientId, resourceIds, scopes, grantTypes, authorities, redirectUris);
    }

    /**
     * The implicit no-argument base constructor runs here, so client id, scopes, grant types and
     * the other base fields keep their defaults.
     */
    public DefaultClientDetails(int id, int status, long if_limit, long limit_count) {
        this.id = id;
        this.status = status;
        this.if_limit = if_limit;
        this.limit_count = limit_count;
    }

    @Override
    public String toString() {
        // Extends the base class's text with the four extra fields, because a Lombok-style
        // toString here would otherwise drop either the base or the local part.
        return "DefaultClientDetails(super=" + super.toString() +
                ", id=" + this.getId() +
                ", status=" + this.getStatus() +
                ", if_limit=" + this.getIf_limit() +
                ", limit_count=" + this.getLimit_count() +
                ")";
    }
}
