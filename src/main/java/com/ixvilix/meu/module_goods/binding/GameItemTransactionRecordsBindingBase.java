/*
 * Abstract ViewDataBinding base for the transaction-record row. Its constructor passes the
 * component, root and local field count to the superclass, and it also takes the row's four
 * TextViews.
 */
package com.ixvilix.meu.module_goods.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GameItemTransactionRecordsBindingBase extends ViewDataBinding {
    protected GameItemTransactionRecordsBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final TextView tvCurrNum, final TextView tvDate, final TextView tvNum, final TextView tvWay) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
