/*
 * Single-method callback that receives a button number and an id as ints.
 */
package lanroRo;

public interface IAlertDialogCallback {
  void alertDialogCallback(int button, int id);
}
