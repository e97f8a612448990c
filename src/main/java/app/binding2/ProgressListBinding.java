/*
 * Holds a MaterialProgressBar and a RecyclerView under a ConstraintLayout root, each stored once
 * by the constructor, and getRoot returns the root. The constructor's message argument becomes
 * recyclerView.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import binding.BindingHolder;

public final class ProgressListBinding implements BindingHolder {
  public final ConstraintLayout rootLayout;

  public final MaterialProgressBar progressBar;

  public final RecyclerView recyclerView;

  public ProgressListBinding(ConstraintLayout root, MaterialProgressBar progress,
      RecyclerView message) {
    this.rootLayout = root;
    this.progressBar = progress;
    this.recyclerView = message;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
