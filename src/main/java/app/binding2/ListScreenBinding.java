/*
 * Holds one of seven view layouts that share four slots: root, content, list and toolbar. The
 * slots are typed as Object because each constructor stores different view classes in them. Each
 * constructor stamps its own number into variant, and getRoot switches on that number to cast
 * rootLayout back to the class that constructor took; variants 1 to 4 are handed to getLinearRoot.
 * Callers reading the other slots must cast them according to the same variant.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.bindings.ItemHolderBinding;

import com.cydador.android.features.onboarding.KeyBoardBackPressAwareLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import binding.BindingHolder;

public final class ListScreenBinding implements BindingHolder {
  /** Which of the constructors built this binding. */
  public final int variant;

  public final Object rootLayout;

  /**
   * This slot can hold a binding rather than a view: variant 6 stores an ItemHolderBinding here.
   * Other variants store a MaterialProgressBar, FrameLayout, TextView or SwipeRefreshLayout.
   */
  public final Object contentFrame;

  /**
   * Despite its name, this slot holds a RecyclerView, Button, plain View, AppCompatImageView or
   * ImageView, depending on variant.
   */
  public final Object listView;

  /**
   * This is a Toolbar in variants 0 to 4, an AppCompatImageView in variant 5 and a
   * KeyBoardBackPressAwareLayout in variant 6.
   */
  public final Object toolbar;

  public ListScreenBinding(ConstraintLayout root, MaterialProgressBar content,
      RecyclerView listModel, Toolbar toolbar) {
    this.variant = 0;
    this.rootLayout = root;
    this.contentFrame = content;
    this.listView = listModel;
    this.toolbar = toolbar;
  }

  public ListScreenBinding(LinearLayout root, FrameLayout content, Button listModel,
      Toolbar toolbar) {
    this.variant = 1;
    this.rootLayout = root;
    this.contentFrame = content;
    this.listView = listModel;
    this.toolbar = toolbar;
  }

  public ListScreenBinding(LinearLayout root, FrameLayout content, View listModel,
      Toolbar toolbar) {
    this.variant = 2;
    this.rootLayout = root;
    this.contentFrame = content;
    this.listView = listModel;
    this.toolbar = toolbar;
  }

  /**
   * Variants 3 and 4 take the list before the content, the reverse of the argument order used by
   * the other constructors.
   */
  public ListScreenBinding(LinearLayout root, RecyclerView listModel, TextView content,
      Toolbar toolbar) {
    this.variant = 3;
    this.rootLayout = root;
    this.listView = listModel;
    this.contentFrame = content;
    this.toolbar = toolbar;
  }

  public ListScreenBinding(LinearLayout root, RecyclerView listModel,
      SwipeRefreshLayout content, Toolbar toolbar) {
    this.variant = 4;
    this.rootLayout = root;
    this.listView = listModel;
    this.contentFrame = content;
    this.toolbar = toolbar;
  }

  public ListScreenBinding(FrameLayout root, FrameLayout content, AppCompatImageView listModel,
      AppCompatImageView toolbar) {
    this.variant = 5;
    this.rootLayout = root;
    this.contentFrame = content;
    this.listView = listModel;
    this.toolbar = toolbar;
  }

  public ListScreenBinding(KeyBoardBackPressAwareLayout root, ItemHolderBinding content,
      ImageView listModel, KeyBoardBackPressAwareLayout toolbar) {
    this.variant = 6;
    this.rootLayout = root;
    this.contentFrame = content;
    this.listView = listModel;
    this.toolbar = toolbar;
  }

  /** The video preview's delete button (listView in the composer's variant 5). */
  public Object getDeleteButton() {
    return listView;
  }

  @Override
  public View getRoot() {
    // Each case casts to the root class its constructor required, so for a binding built through
    // these constructors the casts match. For example, the FrameLayout constructor sets variant 5,
    // and case 5 returns rootLayout as a FrameLayout. Variant 6 reaches the default branch.
    switch (variant) {
      default:
        return (KeyBoardBackPressAwareLayout) rootLayout;
      case 0:
        return (ConstraintLayout) rootLayout;
      case 5:
        return (FrameLayout) rootLayout;
      case 1:
        return getLinearRoot();
      case 2:
        return getLinearRoot();
      case 3:
        return getLinearRoot();
      case 4:
        return getLinearRoot();
    }
  }

  public LinearLayout getLinearRoot() {
    // This method is only valid for variants 1 to 4, whose constructors take a LinearLayout root.
    // Variant 4 falls to the default cast. For variants 0, 5 and 6 the root is not a LinearLayout,
    // so a direct call throws ClassCastException.
    switch (variant) {
      default:
        return (LinearLayout) rootLayout;
      case 1:
        return (LinearLayout) rootLayout;
      case 2:
        return (LinearLayout) rootLayout;
      case 3:
        return (LinearLayout) rootLayout;
    }
  }
}
