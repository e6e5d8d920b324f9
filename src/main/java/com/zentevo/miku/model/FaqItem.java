/*
 * A question and its answer as immutable text, both required to be non-null. The no-argument
 * constructor fills both with empty strings.
 */
package com.zentevo.miku.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FaqItem {
   private final String question;
   private final String answer;

   public final String getQuestion() {
      return this.question;
   }

   public final String getAnswer() {
      return this.answer;
   }

   public FaqItem(String question, String answer) {
      Intrinsics.checkParameterIsNotNull(question, "question");
      Intrinsics.checkParameterIsNotNull(answer, "answer");
      this.question = question;
      this.answer = answer;
   }

   // Applies the defaults for the arguments whose bits are set in mask
   public FaqItem(String question, String answer, int mask, DefaultConstructorMarker marker) {
      // The empty-string defaults replace the nulls from the no-argument constructor before the
      // null checks run, so that path passes them.
      this((mask & 1) != 0 ? "" : question, (mask & 2) != 0 ? "" : answer);
   }

   public FaqItem() {
      this((String)null, (String)null, 3, (DefaultConstructorMarker)null);
   }
}
