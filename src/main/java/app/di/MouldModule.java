/*
 * Stores the MouldViewContract from its constructor for getView, and bindModel returns the given
 * MouldModel as a MouldModelContract unchanged.
 */
package app.di;

import com.android.theme.xiu.app.create.mould.MouldModel;

import contract.MouldModelContract;
import contract.MouldViewContract;

public class MouldModule {

    private MouldViewContract view;

    public MouldModule(MouldViewContract view) {
        this.view = view;
    }

    MouldModelContract bindModel(MouldModel model) {
        return model;
    }

    MouldViewContract getView() {
        return view;
    }
}
