/*
 * Declares how to get, from an item of type V, its sort key of type K.
 */
package com.elbevo.cn.cyp.fragment.person.mycarsr;

public interface KeySort<K, V> {
    /**
     * 获取排序的key
     */
    public K getKey(V item);
}
