/*
 * RxJava predicate that lets through only Revision records with a result image; it holds no state,
 * so the one INSTANCE can serve every stream.
 */
package com.zentevo.miku.screens.job;

import com.zentevo.miku.model.Revision;

import kotlin.text.StringsKt;

import io.reactivex.functions.Predicate;

final class HasResultImageFilter implements Predicate<Revision> {
    public static final HasResultImageFilter INSTANCE = new HasResultImageFilter();

    HasResultImageFilter() {
    }

    @Override
    public final boolean test(Revision revision) {
        // Keeps only records whose result image name is non-blank. Whitespace-only names are
        // dropped too.
        return !StringsKt.isBlank(revision.getResultImage());
    }
}
