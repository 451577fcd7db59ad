/*
 * Click listener for the Old Testament row. It forwards the click to the shared state object,
 * which builds the list and shows the dialog.
 */
package com.braveria.lsb;

import android.view.View;

final class SettingsSourceTextsFragment$2 implements View.OnClickListener {
  final SettingsSourceTextsFragment$1 locals;

  public SettingsSourceTextsFragment$2(SettingsSourceTextsFragment$1 locals) {
    this.locals = locals;
  }

  @Override
  public final void onClick(View view) {
    this.locals.onOldTestamentClicked(view);
  }
}
