/*
 * A one-way conversion from A to B, with a default method that converts a whole collection into a
 * new ArrayList in the collection's iteration order.
 */
package com.zentevo.miku.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public interface Mapper<A, B>
{
    B map(A value);

    default ArrayList<B> mapAll(Collection<A> collection) {
        return MapperUtils.mapAll(this, collection);
    }
    
    public static final class MapperUtils
    {
        /**
         * Each element is mapped once and appended, so the result has the same size and order as
         * the input; an empty collection gives an empty list. The addResults list only collects
         * the boolean result of each add and is never returned.
         */
        public static <A, B> ArrayList<B> mapAll(final Mapper<? super A, B> mapper, final Collection<? extends A> collection) {
            final ArrayList<B> list = new ArrayList<B>();
            final Iterable<A> iterable = (Iterable<A>)collection;
            final Collection<Object> addResults = new ArrayList<Object>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            final Iterator<A> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                addResults.add(list.add(mapper.map(iterator.next())));
            }
            return list;
        }
    }
}
