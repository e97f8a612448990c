/*
 * Keeps the views of the group details step once its fragment has found them: two checkbox
 * options, a location field, categories, groupings, a colour list, headers, dividers and three
 * buttons. The constructor only copies its twenty arguments into the fields of the same names, and
 * getRoot hands back rootView. Nothing is checked, and the fields carry no nullness marks, so a
 * null passed in stays null until that view is used.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import com.cydador.android.core.ui.view.InfoItemArrowedView;
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;
import com.cydador.android.core.ui.views.button.PaletteStrokedButton;
import com.cydador.android.core.ui.views.checkbox.CheckBoxWithTitleAndSubtitle;
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText;
import com.cydador.android.core.ui.views.padoqgrouping.CydadorGroupingsView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the group details step's content layout, in the order its fragment looks them up.
 */
public final class ContentFeature {
  public final ConstraintLayout rootView;

  public final CheckBoxWithTitleAndSubtitle cbtsCpdfBroadcast;

  public final CheckBoxWithTitleAndSubtitle cbtsCpdfClassic;

  /**
   * content is a separate reference from rootView, even though both are ConstraintLayouts.
   */
  public final ConstraintLayout content;

  public final View divider;

  /**
   * Typed text is read from etCpdfLocation, while TextInputLayout's setError and setHint act on
   * tilCpdfLocation.
   */
  public final TintableTextInputEditText etCpdfLocation;

  /**
   * A Guideline only positions other views in its ConstraintLayout and draws nothing, so it is
   * held here only for changing the layout in code.
   */
  public final Guideline guideline2;

  public final InfoItemArrowedView iiavCdpfCategories;

  public final CydadorGroupingsView ivCpdfGroupings;

  public final PaletteStrokedButton psbCpdfBack;

  /**
   * psgbCpdfContinue and psgbCpdfSave share a type, so swapping them in the constructor call still
   * compiles and puts each button in the other's field. The same holds for the two checkboxes and
   * the three plain View dividers; only argument order tells them apart.
   */
  public final PaletteSolidGradientButton psgbCpdfContinue;

  public final PaletteSolidGradientButton psgbCpdfSave;

  public final RecyclerView rvCpdfColours;

  public final TextInputLayout tilCpdfLocation;

  public final TextView tvCpdfColourTitle;

  public final TextView tvCpdfHeader;

  public final TextView tvCpdfTagsHint;

  public final TextView tvCpdfTypeTitle;

  public final View typesDivider;

  public final View typesLocationDivider;

  public ContentFeature(ConstraintLayout rootView, CheckBoxWithTitleAndSubtitle cbtsCpdfBroadcast,
      CheckBoxWithTitleAndSubtitle cbtsCpdfClassic, ConstraintLayout content, View divider,
      TintableTextInputEditText etCpdfLocation, Guideline guideline2,
      InfoItemArrowedView iiavCdpfCategories, CydadorGroupingsView ivCpdfGroupings,
      PaletteStrokedButton psbCpdfBack, PaletteSolidGradientButton psgbCpdfContinue,
      PaletteSolidGradientButton psgbCpdfSave, RecyclerView rvCpdfColours,
      TextInputLayout tilCpdfLocation, TextView tvCpdfColourTitle, TextView tvCpdfHeader,
      TextView tvCpdfTagsHint, TextView tvCpdfTypeTitle, View typesDivider,
      View typesLocationDivider) {
    this.rootView = rootView;
    this.cbtsCpdfBroadcast = cbtsCpdfBroadcast;
    this.cbtsCpdfClassic = cbtsCpdfClassic;
    this.content = content;
    this.divider = divider;
    this.etCpdfLocation = etCpdfLocation;
    this.guideline2 = guideline2;
    this.iiavCdpfCategories = iiavCdpfCategories;
    this.ivCpdfGroupings = ivCpdfGroupings;
    this.psbCpdfBack = psbCpdfBack;
    this.psgbCpdfContinue = psgbCpdfContinue;
    this.psgbCpdfSave = psgbCpdfSave;
    this.rvCpdfColours = rvCpdfColours;
    this.tilCpdfLocation = tilCpdfLocation;
    this.tvCpdfColourTitle = tvCpdfColourTitle;
    this.tvCpdfHeader = tvCpdfHeader;
    this.tvCpdfTagsHint = tvCpdfTagsHint;
    this.tvCpdfTypeTitle = tvCpdfTypeTitle;
    this.typesDivider = typesDivider;
    this.typesLocationDivider = typesLocationDivider;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
