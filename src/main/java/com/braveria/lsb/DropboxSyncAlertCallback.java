/*
 * Adapts the alert-dialog callback interface to the sync responder. It passes the dialog type and
 * the pressed button index straight to onDropboxSyncResponse, which acts only when the index is 1.
 */
package com.braveria.lsb;

import lanroRo.IAlertDialogCallback;

final class DropboxSyncAlertCallback implements IAlertDialogCallback {
    final DropboxSyncResponder responder;

    public DropboxSyncAlertCallback(DropboxSyncResponder responder) {
        this.responder = responder;
    }

    @Override
    public void alertDialogCallback(int type, int buttonIndex) {
        responder.onDropboxSyncResponse(type, buttonIndex);
    }
}
