package com.zw.paas.common.feign;

import lombok.Data;

/**
* @ClassName: FeignFaildResult
* @Description: feign异常解析实体
*/
@Data
public class FeignFaildResult {

    /**
     * Overwritten with the HTTP response status after the body is parsed.
     */
    private int status;

    private String sub_msg;
}
