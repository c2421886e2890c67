/*
 * Wires a name-list row's views into its NameHolder and later takes them away again. The
 * constructor finds each required view in the inflated row by id and assigns it to the holder's
 * fields. For the five clickable views it also keeps its own reference and installs a debounced
 * listener that calls onDetail, onAnalysis or onCollect on the holder. unbind works once: it nulls
 * the holder's fields, removes the listeners through the kept references and drops them, and a
 * second call throws IllegalStateException.
 */
package com.pelrorio.namechild.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;

public class BaseAINameFragment$NameAdapter$NameHolder_ViewBinding implements Unbinder {
  private BaseAINameFragment.NameAdapter.NameHolder target;

  /**
   * These kept references exist so unbind can remove the listeners; unbind nulls the holder's
   * fields before that step, so it cannot reach the views through the holder.
   */
  private View containerClickView;

  private View analysisIconClickView;

  private View collectClickView;

  private View analysisTextClickView;

  private View detailClickView;

  @UiThread
  public BaseAINameFragment$NameAdapter$NameHolder_ViewBinding(final BaseAINameFragment.NameAdapter.NameHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the row layout lacks this id, and the description string names
    // the field and the method in that error message.
    view = Utils.findRequiredView(source, R.id.vg_name_item, "field 'containerView' and method 'onDetail'");
    target.containerView = Utils.castView(view, R.id.vg_name_item, "field 'containerView'", ViewGroup.class);
    containerClickView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap on the row calls onDetail once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetail(p0);
      }
    });
    target.simplifyView = Utils.findRequiredViewAsType(source, R.id.tv_simplify, "field 'simplifyView'", TextView.class);
    target.traditionalView = Utils.findRequiredViewAsType(source, R.id.tv_traditional, "field 'traditionalView'", TextView.class);
    target.strokesView = Utils.findRequiredViewAsType(source, R.id.tv_strokes, "field 'strokesView'", TextView.class);
    target.scoreTitleView = Utils.findRequiredViewAsType(source, R.id.tv_score_title, "field 'scoreTitleView'", TextView.class);
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'scoreView'", TextView.class);
    target.descTitleView = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'descTitleView'", TextView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descView'", TextView.class);
    target.descSubTitleView = Utils.findRequiredViewAsType(source, R.id.tv_desc_sub_title, "field 'descSubTitleView'", TextView.class);
    target.descSubView = Utils.findRequiredViewAsType(source, R.id.tv_desc_sub, "field 'descSubView'", TextView.class);
    target.originView = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'originView'", TextView.class);
    // The analysis icon and the analysis text both route to onAnalysis, but each view needs its
    // own listener and its own kept reference.
    view = Utils.findRequiredView(source, R.id.iv_analysis, "field 'analysisView' and method 'onAnalysis'");
    target.analysisView = Utils.castView(view, R.id.iv_analysis, "field 'analysisView'", ImageView.class);
    analysisIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnalysis(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'collectView' and method 'onCollect'");
    target.collectView = Utils.castView(view, R.id.iv_collect, "field 'collectView'", ImageView.class);
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_analysis, "field 'analysisTextView' and method 'onAnalysis'");
    target.analysisTextView = Utils.castView(view, R.id.tv_analysis, "field 'analysisTextView'", TextView.class);
    analysisTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnalysis(p0);
      }
    });
    // The detail text shares onDetail with the whole row container, so both lead to the same page.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'detailView' and method 'onDetail'");
    target.detailView = Utils.castView(view, R.id.tv_detail, "field 'detailView'", TextView.class);
    detailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetail(p0);
      }
    });
    // This order defines the slot index. bind() puts character i into the i-th view, so one to
    // four must stay in order and line up with pinyinViews.
    target.charViews = Utils.listOf(
      Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'charViews'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.tv_name_two, "field 'charViews'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.tv_name_three, "field 'charViews'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.tv_name_four, "field 'charViews'", TextView.class));
    // Listed in the same order as charViews, so pinyinViews index i sits under character slot i.
    target.pinyinViews = Utils.listOf(
      Utils.findRequiredViewAsType(source, R.id.tv_name_one_desc, "field 'pinyinViews'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.tv_name_two_desc, "field 'pinyinViews'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.tv_name_three_desc, "field 'pinyinViews'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.tv_name_four_desc, "field 'pinyinViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAINameFragment.NameAdapter.NameHolder target = this.target;
    // A second unbind fails fast here, before any setOnClickListener call is made on a view
    // reference that has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerView = null;
    target.simplifyView = null;
    target.traditionalView = null;
    target.strokesView = null;
    target.scoreTitleView = null;
    target.scoreView = null;
    target.descTitleView = null;
    target.descView = null;
    target.descSubTitleView = null;
    target.descSubView = null;
    target.originView = null;
    target.analysisView = null;
    target.collectView = null;
    target.analysisTextView = null;
    target.detailView = null;
    target.charViews = null;
    target.pinyinViews = null;

    // Each listener captures the holder, so clearing it stops a detached view from calling into a
    // holder whose fields are now null.
    containerClickView.setOnClickListener(null);
    containerClickView = null;
    analysisIconClickView.setOnClickListener(null);
    analysisIconClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    analysisTextClickView.setOnClickListener(null);
    analysisTextClickView = null;
    detailClickView.setOnClickListener(null);
    detailClickView = null;
  }
}
