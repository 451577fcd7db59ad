/*
 * Selection callback for the keyed-text dialog. It passes the chosen index, which may be negative,
 * to the shared state object.
 */
package com.braveria.lsb;

final class SettingsSourceTextsFragment$7 implements OnSettingsSelection {
  final SettingsSourceTextsFragment$1 locals;

  public SettingsSourceTextsFragment$7(SettingsSourceTextsFragment$1 locals) {
    this.locals = locals;
  }

  @Override
  public final void OnSelection(int preselected) {
    this.locals.onKeyedSelected(preselected);
  }
}
