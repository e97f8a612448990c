package com.cydador.android.shared.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;
import java.util.WeakHashMap;

import app.views.q_2;
import app.views.v_2;


/**
 * Applies only to children whose height is match_parent. The child fills at least the space under
 * the AppBarLayout and may grow to the full parent height, and the collapsing toolbar is stretched
 * to cover whatever the child leaves free.
 */
public class ConstrainedScrollBehavior extends AppBarLayout.ScrollingViewBehavior {
  
  /**
   * -1 means not yet computed. It is filled on the first measure with an AppBarLayout and then
   * kept for later passes.
   */
  public int collapsedHeight = -1;
  
  
  public ConstrainedScrollBehavior () {
    super();
  }
  
  
  public ConstrainedScrollBehavior (Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }
  
  
  @Override
  public boolean onMeasureChild (CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
    boolean rv;
    
    // -1 is MATCH_PARENT; any other height gets the stock measuring.
    if(child.getLayoutParams().height != -1){
      rv = super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
      
    }else {
      List<View> dependencies = parent.getDependencies(child);
      
      AppBarLayout appBarLayout = null;
      
      for(int i = 0, z = dependencies.size(); i < z; ++i){
        View view = dependencies.get(i);
        
        if(view instanceof AppBarLayout){
          appBarLayout = (AppBarLayout) view;
          
          break;
        }
      }
      
      // Use the first AppBarLayout among the dependencies
      if((appBarLayout != null)){
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        
        if((behavior != null ? behavior.getTopAndBottomOffset() : 0) == 0){
          // Move a zero top offset to -1
          behavior.setTopAndBottomOffset(-1);
        }
        
        if(collapsedHeight == -1){
          // The app bar height left once fully scrolled, e.g. 300 measured - 244 scroll range =
          // 56.
          collapsedHeight = appBarLayout.getMeasuredHeight() - appBarLayout.getTotalScrollRange();
        }
        
        // Static map read; the value is unused
        WeakHashMap<View, v_2> animatorMap = q_2.a;
        
        if(appBarLayout.getFitsSystemWindows() && !child.getFitsSystemWindows()){
          child.setFitsSystemWindows(true);
          
          // Returning early skips measuring this pass; the requested layout measures again with
          // the new insets.
          if(child.getFitsSystemWindows()){
            // Invalidate the layout if the child's fitsSystemWindows has just changed
            child.requestLayout();
            
            return true;
          }
        }
        
        // Height available from the parent, or the parent's own height if unspecified.
        int ablSize = View.MeasureSpec.getSize(parentHeightMeasureSpec);
        if((ablSize == 0)){
          ablSize = parent.getHeight();
        }
        
        
        // Space left below the AppBarLayout...
        int coordinatorHeight = ablSize - appBarLayout.getMeasuredHeight();
        
        // ... and the child's own height when measured without a height limit
        parent.onMeasureChild(
            child,
            parentWidthMeasureSpec,
            widthUsed,
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            heightUsed
        );
        
        // Get the measured child height as this gets reset by the second measure call below
        int availableHeight = child.getMeasuredHeight();
        
        // Use whatever is larger
        int candidateHeight = Math.max(coordinatorHeight, availableHeight);
        
        // Take the smaller of the provided height and the maximum possible size
        int measuredHeight = Math.min(candidateHeight, ablSize);
        
        // Create a height measure spec using EXACTLY to enforce the height
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY);
        
        // Now re-measure using our new height spec if the result has changed
        if(measuredHeight != availableHeight){
          // The EXACTLY spec overrides the unconstrained measurement taken above.
          parent.onMeasureChild(
              child,
              parentWidthMeasureSpec,
              widthUsed,
              heightMeasureSpec,
              heightUsed
          );
        }
        
        
        // When the child doesn't fill the parent, give the AppBarLayout's collapsing child a minimum height
        // covering the remaining space.
        
        if(measuredHeight != ablSize){
          View collapsingView = null;
          
          // Take the first child flagged exit-until-collapsed (2), stopping at the first child without the scroll flag (1)
          for(int i = 0, z = appBarLayout.getChildCount(); i < z; ++i){
            View chield = appBarLayout.getChildAt(i);
            int scrollFlags = ((AppBarLayout.LayoutParams) chield.getLayoutParams()).getScrollFlags();
            
            if((scrollFlags & 1) == 0){
              break;
            }else if((scrollFlags & 2) != 0){
              collapsingView = chield;
              
              break;
            }
          }
          
          // E.g. 1000 - 700 = 300, raised to at least collapsedHeight (56 in the earlier example).
          int collapsingViewPaddingTop = (ablSize - measuredHeight);
          
          collapsingViewPaddingTop = Math.max(collapsedHeight, collapsingViewPaddingTop);
          
          if(collapsingView != null){
            collapsingView.setMinimumHeight(collapsingViewPaddingTop);
          }
        }
        
        // true tells CoordinatorLayout the child is measured, so it skips its default measuring.
        rv = true;
        
      }else {
        rv = super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
      }
    }
    
    return rv;
  }
}
