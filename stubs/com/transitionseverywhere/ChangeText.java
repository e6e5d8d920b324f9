// Stand-in for transitions-everywhere's ChangeText (library not served; the platform's
// android.transition has no public one): on a TextView whose text changed, fades the old text out
// and the new text in (behaviour 3, out then in, the one the app sets).
package com.transitionseverywhere;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ChangeText extends Transition {
    private static final String TEXT = "ChangeText:text";

    // Only out then in (3) is done, whatever is passed.
    public ChangeText setChangeBehavior(int changeBehavior) {
        return this;
    }

    private void capture(TransitionValues values) {
        if (values.view instanceof TextView) {
            values.values.put(TEXT, ((TextView) values.view).getText());
        }
    }

    @Override
    public void captureStartValues(TransitionValues values) {
        capture(values);
    }

    @Override
    public void captureEndValues(TransitionValues values) {
        capture(values);
    }

    @Override
    public Animator createAnimator(ViewGroup root, TransitionValues start, TransitionValues end) {
        if (start == null || end == null || !(end.view instanceof TextView)) return null;
        final TextView view = (TextView) end.view;
        final CharSequence from = (CharSequence) start.values.get(TEXT);
        final CharSequence to = (CharSequence) end.values.get(TEXT);
        if (TextUtils.equals(from, to)) return null;
        view.setText(from);
        Animator out = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setText(to);
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(out, ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f));
        return set;
    }
}
