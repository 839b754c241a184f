/*
 * A Runnable that carries one value; LoaderProcessor sets the loaded result before calling run.
 */
package com.midavel.FotoPostApp.loaders;

public abstract class RunnableWithArg<D> implements Runnable {
    protected D _entity;

    public void setArgs(D entity) {
        _entity = entity;
    }
}
