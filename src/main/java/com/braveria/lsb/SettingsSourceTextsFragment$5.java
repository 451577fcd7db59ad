/*
 * Selection callback for the New Testament dialog. It passes the chosen index, which may be
 * negative, to the shared state object.
 */
package com.braveria.lsb;

final class SettingsSourceTextsFragment$5 implements OnSettingsSelection {
  final SettingsSourceTextsFragment$1 locals;

  public SettingsSourceTextsFragment$5(SettingsSourceTextsFragment$1 locals) {
    this.locals = locals;
  }

  @Override
  public final void OnSelection(int preselected) {
    this.locals.onNewTestamentSelected(preselected);
  }
}
