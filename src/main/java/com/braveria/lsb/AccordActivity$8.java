/*
 * Click listener that passes the clicked view unchanged to $onCreate$b__7 on the activity given at
 * construction.
 */
package com.braveria.lsb;

import android.view.View;

final class AccordActivity$8 implements View.OnClickListener {
  final AccordActivity activity;
  public AccordActivity$8(AccordActivity accordActivity) {
    this.activity = accordActivity;
  }

  public final void onClick(View v) {
    this.activity.$onCreate$b__7(v);
  }
}
