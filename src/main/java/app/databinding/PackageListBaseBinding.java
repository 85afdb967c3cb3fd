/*
 * Holds the views of a package list screen: a title and a list for basic packages, a title and a
 * list for additional ones, a tips text and a top container. It has no bindable variable, so it
 * only stores the references a subclass finds and passes in. Any filling of the lists happens
 * through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PackageListBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView additionalRecyclerView;

  @NonNull
  public final TextView additionalTitle;

  @NonNull
  public final TextView basicPackageTitle;

  @NonNull
  public final RecyclerView basicRecyclerView;

  @NonNull
  public final TextView tipsView;

  @NonNull
  public final View topContainer;

  /**
   * Views are assigned by position. Swapping the two RecyclerView or TextView arguments would
   * compile but attach the wrong views.
   */
  public PackageListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView additionalRecyclerView, TextView additionalTitle, TextView basicPackageTitle,
      RecyclerView basicRecyclerView, TextView tipsView, View topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalRecyclerView = additionalRecyclerView;
    this.additionalTitle = additionalTitle;
    this.basicPackageTitle = basicPackageTitle;
    this.basicRecyclerView = basicRecyclerView;
    this.tipsView = tipsView;
    this.topContainer = topContainer;
  }
}
