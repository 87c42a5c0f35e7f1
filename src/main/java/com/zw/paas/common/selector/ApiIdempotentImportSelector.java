/*
 * Returns a fixed pair of class names to import, ignoring the importing class's annotations, so
 * every @Import of this selector registers both.
 */
package com.zw.paas.common.selector;

import org.springframework.context.annotation.ImportSelector;
import org.springframework.core.type.AnnotationMetadata;

public class ApiIdempotentImportSelector implements ImportSelector {

	@Override
	public String[] selectImports(AnnotationMetadata importingClassMetadata) {
		return new String[] {
				"com.zw.paas.common.config.ApiIdempotentConfig",
				"com.zw.paas.redis.template.util.RedisTemplateUtil"
		};
	}

}
