package com.zw.paas.common.util;

import java.util.Objects;

/**
 * @Classname InitMapUtil
 * @含义 <p> 初始化map的容量 </p>
 */
public class InitMapUtil {
	
	/**
     * <p> initialCapacity 的值，避免 HashMap在初始化put元素的时候进行扩容 </p>
     *
     * @param size      实际大小
     * @param loadFactor 负载因子（ 默认是0.75, 当出现特殊情况的时候，才自定义怎样填充）
     * @return int 最小初始值
     */
    public static int getInitMapCapacity(Integer size, Float loadFactor) {
        // A null size falls back to the shared default capacity.
        if (Objects.isNull(size)) {
            return PublicVariable.DEFAULT_HASH_MAP_INIT_SIZE;
        }
        if (Objects.isNull(loadFactor)) {
            loadFactor = 0.75f;
        }
        // Sized so that size entries stay under the resize threshold. For example, size 12 at 0.75
        // gives 12/0.75+1 = 17.
        return (int) Math.floor(size / loadFactor + 1f);

    }

}
