package com.elbevo.cn.cyp.fragment.person.mycarsr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Values grouped under keys, the keys kept in a list so a group has an index. The key of each
 * value comes from the KeySort given to the constructor, e.g. a brand name and its initial.
 */
public class HashList<K, V> {
    private KeySort<K, V> keySort;
    private List<K> keyArr = new ArrayList<>();
    private HashMap<K, List<V>> map = new HashMap<>();

    public HashList(KeySort<K, V> keySort) {
        this.keySort = keySort;
    }

    /**
     * Puts the value into its key's group; a key seen for the first time opens a new group at the
     * end.
     */
    public void add(V v) {
        K key = keySort.getKey(v);
        List<V> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
            keyArr.add(key);
        }
        list.add(v);
    }

    public int size() {
        return keyArr.size();
    }

    public K getKey(int key) {
        return keyArr.get(key);
    }

    public List<V> getValueListIndex(int key) {
        return map.get(keyArr.get(key));
    }

    public V getValueIndex(int key, int value) {
        return getValueListIndex(key).get(value);
    }

    /**
     * 分组下标, or -1 when no value has this key.
     */
    public int indexOfKey(K k) {
        return keyArr.indexOf(k);
    }

    public void sortKeyComparator(Comparator<K> comparator) {
        Collections.sort(keyArr, comparator);
    }

    public void sortValueComparator(Comparator<V> comparator) {
        for (List<V> list : map.values()) {
            Collections.sort(list, comparator);
        }
    }
}
