/*
 * Abstract binding whose layout is a single RecyclerView, held in a final field set by the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {

   public final RecyclerView recyclerView;

   public RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
       RecyclerView recyclerView) {
     super(_bindingComponent, _root, _localFieldCount);
     this.recyclerView = recyclerView;
   }
 }
