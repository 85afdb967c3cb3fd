/*
 * Declares the base type for a keyword row binding. It holds the current SearchHistoryData.Keyword
 * in mKeyword and leaves setKeyword to the subclass that writes it into the view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.search.SearchHistoryData;

public abstract class KeywordItemBinding extends ViewDataBinding {
    public SearchHistoryData.Keyword mKeyword;

    public KeywordItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setKeyword(SearchHistoryData.Keyword keyword);
}
