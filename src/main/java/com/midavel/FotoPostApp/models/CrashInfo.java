/*
 * Holds a crash flag, an integer scale and a show-message flag, all set by the constructor. Both
 * flags can be changed later, but the scale is fixed once the object is built.
 */
package com.midavel.FotoPostApp.models;

public class CrashInfo {
    private boolean _crash;
    private int _scale;
    private boolean _showMessage;


    public CrashInfo(boolean crash, int scale, boolean showMessage) {
        this._crash = crash;
        this._scale = scale;
        this._showMessage = showMessage;
    }


    public boolean isCrash() {
        return _crash;
    }

    public void setCrash(boolean crash) {
        this._crash = crash;
    }

    public int getScale() {
        return _scale;
    }

    public boolean isShowMessage() {
        return _showMessage;
    }

    public void setShowMessage(boolean showMessage) {
        this._showMessage = showMessage;
    }
}
