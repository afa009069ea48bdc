/*
 * Wires the CreateTravelsAty screen's view fields to the views in its layout and routes clicks on
 * eight of them to the activity's single onclick handler. bind looks up each view by resource id
 * in the given source, casts it into the matching target field, and for clickable views attaches a
 * debouncing listener that passes the clicked view on to target.onclick. unbind nulls the same
 * fourteen fields. bind has to run after the layout is set, because every lookup is a required one
 * and fails when its id is absent.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

/**
 * The type bound to CreateTravelsAty lets this binder assign the activity's package-visible view
 * fields and call its onclick directly.
 */
public class CreateTravelsAty$$ViewBinder<T extends CreateTravelsAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every view. In each block it is read right after it is assigned, so
    // the order lookup, cast, listener must stay together.
    View view;
    // The description string is used only in the error raised when the id is missing, and it names
    // both the field and the handler the view would serve.
    view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
    target.title_iv_left = finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
    // A debouncing listener suppresses rapid repeated clicks, so a quick double tap on back or
    // publish is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler, which tells the views apart by their ids.
        target.onclick(p0);
      }
    });
    // The title text has no click handler, so it is only assigned.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_save, "field 'title_save' and method 'onclick'");
    target.title_save = finder.castView(view, R.id.title_save, "field 'title_save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.create_travls_rl, "field 'create_travls_rl'");
    target.create_travls_rl = finder.castView(view, R.id.create_travls_rl, "field 'create_travls_rl'");
    view = finder.findRequiredView(source, R.id.create_travls_image, "field 'create_travls_image'");
    target.create_travls_image = finder.castView(view, R.id.create_travls_image, "field 'create_travls_image'");
    view = finder.findRequiredView(source, R.id.create_travls_edit, "field 'create_travls_edit' and method 'onclick'");
    target.create_travls_edit = finder.castView(view, R.id.create_travls_edit, "field 'create_travls_edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.create_travls_addimage, "field 'create_travls_addimage' and method 'onclick'");
    target.create_travls_addimage = finder.castView(view, R.id.create_travls_addimage, "field 'create_travls_addimage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.create_travls_title, "field 'create_travls_title'");
    target.create_travls_title = finder.castView(view, R.id.create_travls_title, "field 'create_travls_title'");
    view = finder.findRequiredView(source, R.id.create_travls_content, "field 'create_travls_content'");
    target.create_travls_content = finder.castView(view, R.id.create_travls_content, "field 'create_travls_content'");
    // Only the list view is bound here. The activity supplies its layout manager and adapter
    // later.
    view = finder.findRequiredView(source, R.id.create_travls_rv, "field 'create_travls_rv'");
    target.create_travls_rv = finder.castView(view, R.id.create_travls_rv, "field 'create_travls_rv'");
    view = finder.findRequiredView(source, R.id.create_travls_addmodule, "field 'create_travls_addmodule' and method 'onclick'");
    target.create_travls_addmodule = finder.castView(view, R.id.create_travls_addmodule, "field 'create_travls_addmodule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.create_travls_tv_public, "field 'create_travls_tv_public' and method 'onclick'");
    target.create_travls_tv_public = finder.castView(view, R.id.create_travls_tv_public, "field 'create_travls_tv_public'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.create_travls_tv_photo, "field 'create_travls_tv_photo' and method 'onclick'");
    target.create_travls_tv_photo = finder.castView(view, R.id.create_travls_tv_photo, "field 'create_travls_tv_photo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.create_travls_tv_link, "field 'create_travls_tv_link' and method 'onclick'");
    target.create_travls_tv_link = finder.castView(view, R.id.create_travls_tv_link, "field 'create_travls_tv_link'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the activity no longer holds the views. Listeners
   * already set on the views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.title_iv_left = null;
    target.title = null;
    target.title_save = null;
    target.create_travls_rl = null;
    target.create_travls_image = null;
    target.create_travls_edit = null;
    target.create_travls_addimage = null;
    target.create_travls_title = null;
    target.create_travls_content = null;
    target.create_travls_rv = null;
    target.create_travls_addmodule = null;
    target.create_travls_tv_public = null;
    target.create_travls_tv_photo = null;
    target.create_travls_tv_link = null;
  }
}
