/*
 * Builds the app's Android dialogs: menu sheets anchored to the bottom of the screen, a pop-up
 * menu, centered alert and input dialogs, a signature pad, an image viewer and a progress
 * indicator. Most public show* methods return null on a null context (many also on null params),
 * call a private initialize* builder that inflates a layout, sizes the window and binds text and
 * listeners, and then pass the result through show(), which catches exceptions from Dialog.show().
 * DialogParams carries texts, menu strings and callbacks into a builder, and most builders store
 * the created Dialog back in it so that its dismiss() and getContent() act on that dialog. Shared
 * click listeners hand the tapped view to the caller's listener, so callers tell buttons apart by
 * view id and, in input dialogs, read the entered text from the view's tag. The progress methods
 * are instance methods that share fields, so showProgressDialog must run before progressComplete.
 */
package com.elnovio.baselib.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovio.baselib.R;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.KeyWordUtil;
import com.elnovio.baselib.utils.ResourceUtil;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.MyClickableSpan;
import com.elnovio.baselib.widget.TouchView;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.dravivan.sdklib.yueyunsdk.utils.StringCommonUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Every member is static except the progress group near the end, which keeps its views in instance
 * fields and so needs its own DialogUtil object.
 */
public class DialogUtil {
    /**
     * Wraps the listener and menu strings in a fresh DialogParams. The cancelable flag is passed
     * on as showYMenuDialog's dismiss flag, so it decides whether tapping an entry also closes the
     * sheet, not whether the back key works.
     */
    public static Dialog showMenuDialog(final Context context, final OnClickListener listener, boolean cancelable, final String... menu) {
        return showMenuDialog(context, new DialogParams(listener, menu), cancelable);
    }

    public static Dialog showFuMenuDialog(final Context context, final OnClickListener listener, int[] color, boolean
            cancelable, final String... menu) {
        // showFuDialog needs at least two menu strings and a non-null color array. Only a
        // three-entry array is applied (first item, second item, cancel); any other length keeps
        // the layout's colors.
        return showFuDialog(context, new DialogParams(listener, menu), color, cancelable);
    }

    public static Dialog showFuMenuDialog0(final Context context, final OnClickListener listener, int[] color, boolean
            cancelable, final String... menu) {
        // showFuDialog0 displays only menu[0]. The color array must still be non-null; with three
        // entries, color[0] tints the entry, color[2] tints cancel and color[1] is not read.
        return showFuDialog0(context, new DialogParams(listener, menu), color, cancelable);
    }

    public static Dialog showDialogWithPic(final Context context, final OnClickListener listener, Drawable drawable, int[] color, boolean
            cancelable, final String... menu) {
        // The drawable may be null, which keeps the image declared in the layout. At least two
        // menu strings are required.
        return showDialogWithPic(context, new DialogParams(listener, menu), drawable, color, cancelable);
    }

    public static Dialog showFuMenuDialog2(final Context context, final OnClickListener listener, int[] color, boolean
            cancelable, final String... menu) {
        // showFuDialog2 reads exactly four menu strings and uses a two-entry color array: one
        // color for all four items and one for cancel.
        return showFuDialog2(context, new DialogParams(listener, menu), color, cancelable);
    }

    public static Dialog showFuMenuDialog3(final Context context, final OnClickListener listener, int[] color, boolean
            cancelable, final String... menu) {
        // showFuDialog3 reads three menu strings and uses the same two-entry color scheme as
        // showFuDialog2.
        return showFuDialog3(context, new DialogParams(listener, menu), color, cancelable);
    }

    public static Dialog showDriverReportDialog(final Context context, final OnClickListener listener, int[] color, boolean
            cancelable, final String... menu) {
        // Two-entry sheet over the driver-report layout. Colors follow the three-entry rule of the
        // other two-item sheets.
        return showFu1DriverDialog(context, new DialogParams(listener, menu), color, cancelable);
    }

    public static Dialog showPickerDialog(final Context context, final OnClickListener listener, int[] color, boolean
            cancelable, final String... menu) {
        // Same layout and wiring as showDriverReportDialog, reached through showPickDialog.
        return showPickDialog(context, new DialogParams(listener, menu), color, cancelable);
    }

    /**
     * 带操作菜单的DialogParams
     */
    public static Dialog showMenuDialog(final Context context, final OnClickListener listener, final String... menu) {
        // Passing false means tapping an entry never closes the sheet by itself. The caller's
        // listener has to close it, for example with DialogUtil.dismiss on the returned dialog,
        // because the DialogParams built here is not reachable from outside.
        return showMenuDialog(context, listener, false, menu);
    }

    /**
     * 带操作菜单的DialogParams
     */
    public static Dialog showMenuDialog(final Context context, final DialogParams dialogParams, boolean cancelable) {
        // Alias of showYMenuDialog. Here cancelable means "dismiss when an entry is tapped".
        return showYMenuDialog(context, dialogParams, cancelable);
    }

    /**
     * 弹出签名框
     */
    public static Dialog showSaasTrainSignDialog(final Context context, final OnSignSuccessListener onSignSuccessListener) {
        // Full-width bottom sheet around a TouchView drawing surface. The signature leaves this
        // method only as a file path passed to onSignSuccessListener; the returned Dialog carries
        // no result.
        final View view = View.inflate(context, R.layout.dialog_saas_train_sign, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.menu_dialog_anim_style);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // y is offset by the whole display height, so the full-width window is pushed as far down
        // as the window manager allows and rests against the lower edge. The menu sheets below
        // repeat this block.
        wl.y = context.getResources().getDisplayMetrics().heightPixels;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applies the edited attributes to the window right away, without a separate setAttributes
        // call.
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);

        // The dialog is first shown here, and the child views are looked up on it afterwards; the
        // final return passes the same dialog through show() once more.
        dialog.show();
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tv_clear = (TextView) dialog.findViewById(R.id.tv_clear);
        TouchView touchView = (TouchView) dialog.findViewById(R.id.touch_view);
        TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        // Cancel wipes the drawing before closing and calls no listener.
        tv_cancel.setOnClickListener(v -> {
            touchView.clear();
            dialog.dismiss();
        });
        tv_clear.setOnClickListener(v -> touchView.clear());
        tv_confirm.setOnClickListener(v -> {
            Bitmap bitmap = touchView.getBitmap();
            // The file name is the user directory, a separator, the value of
            // DateUtils.currentTime() and then "sign.jpg". For a time value T the path ends in
            // "Tsign.jpg", so two saves that get the same time value write to the same file.
            String path = YFileHelper.getUserDir() + File.separator + DateUtils.currentTime() + "sign.jpg";
            File file = new File(path);
            FileOutputStream fileOutputStream;
            try {
                fileOutputStream = new FileOutputStream(file);
                // The image is written as JPEG at quality 70. The listener runs only after
                // compress returns, and it receives the same path string built above.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
                if (onSignSuccessListener != null){
                    onSignSuccessListener.onSignSuccess(path);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(context, "图片错误，请稍后重试", Toast.LENGTH_SHORT).show();
            }
            // This runs on both success and failure, so confirm always closes the pad.
            dialog.dismiss();
        });
        return show(dialog);
    }


    /**
     * Centered dialog using the 50dp-margin sizing. The title field is displayed as a phone
     * number. It is not shown here; showInfoDialog shows it. dialogParams must be non-null because
     * title is read straight away.
     */
    public static Dialog initializeInfoDialog(final Context context, final DialogParams dialogParams) {
        Dialog dialog = initializeDialogVersion(context, R.layout.show_info_layout);
        String content = dialogParams.title;
        TextView tv_know = (TextView) dialog.findViewById(R.id.tv_know);
        LinearLayout ll_phone = (LinearLayout) dialog.findViewById(R.id.ll_phone);
        TextView tv_phone = (TextView) dialog.findViewById(R.id.tv_phone);
        tv_phone.setText(content);
        ll_phone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials whatever text the label shows when tapped. For example, "12345" becomes
                // the URI "tel:12345". ACTION_DIAL opens the dialer with the number filled in and
                // does not place the call.
                Intent phoneIntent = new Intent("android.intent.action.DIAL");
                String phone = tv_phone.getText().toString();
                phoneIntent.setData(Uri.parse("tel:" + phone));
                //启动
                context.startActivity(phoneIntent);
            }
        });

        tv_know.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local dialog is closed directly because this builder never stores it in
                // dialogParams. dialogParams.dismiss() then acts on whatever dialog the params
                // held before, and does nothing if that is null. Finally the tap is forwarded.
                dialog.dismiss();
                dialogParams.dismiss();
                if (dialogParams.clickListener != null) {
                    dialogParams.clickListener.onClick(v);
                }
            }
        });
        return dialog;
    }

    /**
     * needDismiss decides whether either menu entry closes the sheet before the tap is forwarded.
     * Cancel closes it through dialogParams in every case.
     */
    public static Dialog showFu1DriverDialog(final Context context, final DialogParams dialogParams, int[] color, final boolean
            needDismiss) {
        final View view = View.inflate(context, R.layout.dialog_layout_fu1_driver_report, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.menu_dialog_anim_style);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = context.getResources().getDisplayMetrics().heightPixels;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();

        //操作菜单文本
        Button item1 = (Button) dialog.findViewById(R.id.item1);
        Button item2 = (Button) dialog.findViewById(R.id.item2);
        // dialogParams and its menus must be non-null and hold at least two entries. A one-element
        // array throws ArrayIndexOutOfBoundsException here.
        item1.setText(dialogParams.menus[0]);
        item2.setText(dialogParams.menus[1]);
        //取消按钮
        Button item_cancel = (Button) dialog.findViewById(R.id.item_cancel);

        // color must be non-null. An array of exactly three sets item1, item2 and cancel in that
        // order; any other length leaves the layout's colors.
        if (color.length == 3) {
            item1.setTextColor(color[0]);
            item2.setTextColor(color[1]);
            item_cancel.setTextColor(color[2]);
        }
        if (dialogParams != null) {
            // One listener serves both entries. The caller receives the tapped Button and tells
            // the two apart by R.id.item1 or R.id.item2.
            OnClickListener clickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (needDismiss) {
                        dialogParams.dismiss();
                    }
                    if (dialogParams.clickListener != null) {
                        dialogParams.clickListener.onClick(v);
                    }
                }
            };

            // The dismiss listener fires on every way of closing: entry tap with needDismiss,
            // cancel, or a touch outside.
            if (dialogParams.onDismissListener != null) {
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            }
            // Storing the dialog is what lets dialogParams.dismiss() close it. Both the
            // needDismiss path and the cancel handler depend on it.
            dialogParams.dialog = dialog;
            item1.setOnClickListener(clickListener);
            item2.setOnClickListener(clickListener);
            // Cancel only closes the sheet. clickListener is not called, so callers that need to
            // react to cancel must use onDismissListener.
            item_cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogParams.dismiss();
                }
            });
        }
        return show(dialog);
    }

    /**
     * Line for line the same as showFu1DriverDialog, with the same layout and ids. An edit to one
     * is not reflected in the other.
     */
    public static Dialog showPickDialog(final Context context, final DialogParams dialogParams, int[] color, final boolean
            needDismiss) {
        final View view = View.inflate(context, R.layout.dialog_layout_fu1_driver_report, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.menu_dialog_anim_style);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = context.getResources().getDisplayMetrics().heightPixels;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();

        //操作菜单文本
        Button item1 = (Button) dialog.findViewById(R.id.item1);
        Button item2 = (Button) dialog.findViewById(R.id.item2);
        // Needs two menu strings, read before any check on dialogParams.
        item1.setText(dialogParams.menus[0]);
        item2.setText(dialogParams.menus[1]);
        //取消按钮
        Button item_cancel = (Button) dialog.findViewById(R.id.item_cancel);

        if (color.length == 3) {
            item1.setTextColor(color[0]);
            item2.setTextColor(color[1]);
            item_cancel.setTextColor(color[2]);
        }
        if (dialogParams != null) {
            OnClickListener clickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (needDismiss) {
                        dialogParams.dismiss();
                    }
                    if (dialogParams.clickListener != null) {
                        dialogParams.clickListener.onClick(v);
                    }
                }
            };

            if (dialogParams.onDismissListener != null) {
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            }
            // Set before the listeners are attached, so dialogParams.dismiss() already points at
            // this sheet when any tap arrives.
            dialogParams.dialog = dialog;
            item1.setOnClickListener(clickListener);
            item2.setOnClickListener(clickListener);
            item_cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogParams.dismiss();
                }
            });
        }
        return show(dialog);
    }

    /**
     * Two-entry sheet with an image above the entries. The entries are plain TextViews here, so
     * the caller's listener receives a TextView.
     */
    public static Dialog showDialogWithPic(final Context context, final DialogParams dialogParams, Drawable drawable, int[] color, final boolean
            needDismiss) {
        final View view = View.inflate(context, R.layout.dialog_layout_pic, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.menu_dialog_anim_style);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = context.getResources().getDisplayMetrics().heightPixels;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        //图片
        ImageView imageView = (ImageView) dialog.findViewById(R.id.img_sample);
        //操作菜单文本
        TextView item1 = (TextView) dialog.findViewById(R.id.item1);
        TextView item2 = (TextView) dialog.findViewById(R.id.item2);
        // A null drawable keeps whatever image the layout declares.
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
        // At least two menu strings are required; fewer throws here.
        item1.setText(dialogParams.menus[0]);
        item2.setText(dialogParams.menus[1]);
        //取消按钮
        TextView item_cancel = (TextView) dialog.findViewById(R.id.item_cancel);
        if (color.length == 3) {
            item1.setTextColor(color[0]);
            item2.setTextColor(color[1]);
            item_cancel.setTextColor(color[2]);
        }
        // Wiring matches the other two-entry sheets: shared entry listener, optional dismiss
        // listener, and cancel closing through dialogParams.
        if (dialogParams != null) {
            OnClickListener clickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (needDismiss) {
                        dialogParams.dismiss();
                    }
                    if (dialogParams.clickListener != null) {
                        dialogParams.clickListener.onClick(v);
                    }
                }
            };

            if (dialogParams.onDismissListener != null) {
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            }
            dialogParams.dialog = dialog;
            item1.setOnClickListener(clickListener);
            item2.setOnClickListener(clickListener);
            item_cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogParams.dismiss();
                }
            });
        }
        return show(dialog);
    }

    /**
     * Single-entry sheet: only menus[0] is read, so a one-element array is enough.
     */
    public static Dialog showFuDialog0(final Context context, final DialogParams dialogParams, int[] color, final boolean
            needDismiss) {
        final View view = View.inflate(context, R.layout.dialog_layout_fu0, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.menu_dialog_anim_style);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = context.getResources().getDisplayMetrics().heightPixels;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();

        //操作菜单文本
        TextView item1 = (TextView) dialog.findViewById(R.id.item1);
        // The tap target is the container lin1, not the item text. The caller's listener therefore
        // receives the LinearLayout with id R.id.lin1, and callers comparing against R.id.item1
        // will not match.
        LinearLayout lin1 = (LinearLayout) dialog.findViewById(R.id.lin1);
        item1.setText(dialogParams.menus[0]);
        //取消按钮
        TextView item_cancel = (TextView) dialog.findViewById(R.id.item_cancel);

        // With three colors, color[1] is skipped because this sheet has no second entry. Arrays of
        // any other length keep the layout colors.
        if (color.length == 3) {
            item1.setTextColor(color[0]);
            item_cancel.setTextColor(color[2]);
        }
        if (dialogParams != null) {
            OnClickListener clickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (needDismiss) {
                        dialogParams.dismiss();
                    }
                    if (dialogParams.clickListener != null) {
                        dialogParams.clickListener.onClick(v);
                    }
                }
            };


            if (dialogParams.onDismissListener != null) {
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            }
            dialogParams.dialog = dialog;
            // Only the row container gets the click listener; item1 itself has none.
            lin1.setOnClickListener(clickListener);
            item_cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogParams.dismiss();
                }
            });
        }
        return show(dialog);
    }

    /**
     * Two-entry sheet on dialog_layout_fu1, reached through showFuMenuDialog.
     */
    public static Dialog showFuDialog(final Context context, final DialogParams dialogParams, int[] color, final boolean
            needDismiss) {
        final View view = View.inflate(context, R.layout.dialog_layout_fu1, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.menu_dialog_anim_style);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = context.getResources().getDisplayMetrics().heightPixels;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();

        //操作菜单文本
        TextView item1 = (TextView) dialog.findViewById(R.id.item1);
        TextView item2 = (TextView) dialog.findViewById(R.id.item2);
        // Two menu strings are required.
        item1.setText(dialogParams.menus[0]);
        item2.setText(dialogParams.menus[1]);

        //取消按钮
        TextView item_cancel = (TextView) dialog.findViewById(R.id.item_cancel);
        if (color.length == 3) {
            item1.setTextColor(color[0]);
            item2.setTextColor(color[1]);
            item_cancel.setTextColor(color[2]);
        }
        if (dialogParams != null) {
            // If needDismiss is false the sheet stays open after an entry tap, and the caller's
            // listener must close it, for example through dialogParams.dismiss().
            OnClickListener clickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (needDismiss) {
                        dialogParams.dismiss();
                    }
                    if (dialogParams.clickListener != null) {
                        dialogParams.clickListener.onClick(v);
                    }
                }
            };

            if (dialogParams.onDismissListener != null) {
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            }
            // Storing the dialog here also replaces any dialog these params stored earlier, so
            // reusing one DialogParams for two sheets leaves dismiss() pointing at the newer one.
            dialogParams.dialog = dialog;
            item1.setOnClickListener(clickListener);
            item2.setOnClickListener(clickListener);
            item_cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogParams.dismiss();
                }
            });
        }
        return show(dialog);
    }

    /**
     * Four-entry sheet on dialog_layout_fu3.
     */
    public static Dialog showFuDialog2(final Context context, final DialogParams dialogParams, int[] color, final
    boolean needDismiss) {
        final View view = View.inflate(context, R.layout.dialog_layout_fu3, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.menu_dialog_anim_style);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = context.getResources().getDisplayMetrics().heightPixels;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();

        //操作菜单文本
        TextView item1 = (TextView) dialog.findViewById(R.id.item1);
        TextView item2 = (TextView) dialog.findViewById(R.id.item2);
        TextView item3 = (TextView) dialog.findViewById(R.id.item3);
        TextView item4 = (TextView) dialog.findViewById(R.id.item4);
        // Exactly four menu strings are read; fewer throws ArrayIndexOutOfBoundsException.
        item1.setText(dialogParams.menus[0]);
        item2.setText(dialogParams.menus[1]);
        item3.setText(dialogParams.menus[2]);
        item4.setText(dialogParams.menus[3]);

        //取消按钮
        TextView item_cancel = (TextView) dialog.findViewById(R.id.item_cancel);
        // Colors are two-entry here: color[0] for all four items and color[1] for cancel. For
        // example, {gray, red} gives four gray entries and a red cancel. A three-entry array is
        // ignored.
        if (color.length == 2) {
            item1.setTextColor(color[0]);
            item2.setTextColor(color[0]);
            item3.setTextColor(color[0]);
            item4.setTextColor(color[0]);
            item_cancel.setTextColor(color[1]);
        }
        if (dialogParams != null) {
            OnClickListener clickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (needDismiss) {
                        dialogParams.dismiss();
                    }
                    if (dialogParams.clickListener != null) {
                        dialogParams.clickListener.onClick(v);
                    }
                }
            };

            if (dialogParams.onDismissListener != null) {
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            }
            dialogParams.dialog = dialog;
            // All four entries share one listener, and the caller tells them apart by the ids
            // item1 to item4.
            item1.setOnClickListener(clickListener);
            item2.setOnClickListener(clickListener);
            item3.setOnClickListener(clickListener);
            item4.setOnClickListener(clickListener);
            item_cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogParams.dismiss();
                }
            });
        }
        return show(dialog);
    }

    /**
     * Three-entry sheet on dialog_layout_fu2.
     */
    public static Dialog showFuDialog3(final Context context, final DialogParams dialogParams, int[] color, final boolean
            needDismiss) {
        final View view = View.inflate(context, R.layout.dialog_layout_fu2, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.menu_dialog_anim_style);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = context.getResources().getDisplayMetrics().heightPixels;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();

        //操作菜单文本
        TextView item1 = (TextView) dialog.findViewById(R.id.item1);
        TextView item2 = (TextView) dialog.findViewById(R.id.item2);
        TextView item3 = (TextView) dialog.findViewById(R.id.item3);
        // Three menu strings are required.
        item1.setText(dialogParams.menus[0]);
        item2.setText(dialogParams.menus[1]);
        item3.setText(dialogParams.menus[2]);

        //取消按钮
        TextView item_cancel = (TextView) dialog.findViewById(R.id.item_cancel);
        // Same two-color scheme as showFuDialog2: one color for the three entries and one for
        // cancel.
        if (color.length == 2) {
            item1.setTextColor(color[0]);
            item2.setTextColor(color[0]);
            item3.setTextColor(color[0]);
            item_cancel.setTextColor(color[1]);
        }
        if (dialogParams != null) {
            OnClickListener clickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (needDismiss) {
                        dialogParams.dismiss();
                    }
                    if (dialogParams.clickListener != null) {
                        dialogParams.clickListener.onClick(v);
                    }
                }
            };

            if (dialogParams.onDismissListener != null) {
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            }
            dialogParams.dialog = dialog;
            item1.setOnClickListener(clickListener);
            item2.setOnClickListener(clickListener);
            item3.setOnClickListener(clickListener);
            item_cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogParams.dismiss();
                }
            });
        }
        return show(dialog);
    }

    /**
     * 菜单弹窗，有多少条菜单就显示几个控件
     */
    public static Dialog showYMenuDialog(final Context context, final DialogParams dialogParams, boolean cancelable) {
        // Sheet with six fixed slots that adapts to the number of menu strings: it fills, restyles
        // and hides slots so that only len entries show.
        final View view = View.inflate(context, R.layout.ydialog_layout, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.menu_dialog_anim_style);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = context.getResources().getDisplayMetrics().heightPixels;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();

        //操作菜单文本
        Button item1 = (Button) dialog.findViewById(R.id.item1);
        Button item2 = (Button) dialog.findViewById(R.id.item2);
        Button item3 = (Button) dialog.findViewById(R.id.item3);
        Button item4 = (Button) dialog.findViewById(R.id.item4);
        Button item5 = (Button) dialog.findViewById(R.id.item5);
        Button item6 = (Button) dialog.findViewById(R.id.item6);
        //取消按钮
        Button item_cancel = (Button) dialog.findViewById(R.id.item_cancel);
        //分割线
        View div1 = dialog.findViewById(R.id.divider1);
        View div2 = dialog.findViewById(R.id.divider2);
        View div3 = dialog.findViewById(R.id.divider3);
        View div4 = dialog.findViewById(R.id.divider4);
        View div5 = dialog.findViewById(R.id.divider5);

        // A null dialogParams skips all text, visibility and listener setup. The dialog is still
        // shown with all six slots visible and no click handlers.
        if (dialogParams != null) {
            //操作菜单
            String[] menu = dialogParams.menus;
            // Hiding rule below: for n entries, slots item(n+1) to item6 and dividers divider n to
            // divider5 become GONE. For example, len 2 hides item3 to item6 and divider2 to
            // divider5, keeping divider1 between the two entries. len 0 or len 6 and above matches
            // no branch, so nothing is hidden; with 0 entries all six slots keep their layout
            // text.
            if (menu != null) {
                //操作菜单个数
                int len = menu.length;
                // A single entry is both first and last, so it gets the single-item background
                // instead of the top or bottom one.
                if (len == 1) {
                    //修改按钮背景
                    item1.setBackgroundResource(R.drawable.dialog_top_single_selector);
                }
                // Index n goes to slot n+1, and entries after the sixth are ignored. Whichever
                // shown entry is last, from the second on, gets the bottom background. For
                // example, len 3 gives item3 dialog_bottom_selector, while item1 and item2 keep
                // the layout backgrounds.
                for (int index = 0; index < len; index++) {
                    if (index == 0) {
                        //修改操作菜单文本
                        item1.setText(menu[index]);
                    } else if (index == 1) {
                        //修改操作菜单文本
                        item2.setText(menu[index]);
                        if (index == len - 1) {
                            //修改按钮背景
                            item2.setBackgroundResource(R.drawable.dialog_bottom_selector);
                        }
                    } else if (index == 2) {
                        //修改操作菜单文本
                        item3.setText(menu[index]);
                        if (index == len - 1) {
                            //修改按钮背景
                            item3.setBackgroundResource(R.drawable.dialog_bottom_selector);
                        }
                    } else if (index == 3) {
                        //修改操作菜单文本
                        item4.setText(menu[index]);
                        if (index == len - 1) {
                            //修改按钮背景
                            item4.setBackgroundResource(R.drawable.dialog_bottom_selector);
                        }
                    } else if (index == 4) {
                        //修改操作菜单文本
                        item5.setText(menu[index]);
                        if (index == len - 1) {
                            //修改按钮背景
                            item5.setBackgroundResource(R.drawable.dialog_bottom_selector);
                        }
                    } else if (index == 5) {
                        //修改操作菜单文本
                        item6.setText(menu[index]);
                        if (index == len - 1) {
                            //修改按钮背景
                            item6.setBackgroundResource(R.drawable.dialog_bottom_selector);
                        }
                    }
                }
                //隐藏多余的控件
                if (len == 1) {
                    //隐藏控件
                    item2.setVisibility(View.GONE);
                    item3.setVisibility(View.GONE);
                    item4.setVisibility(View.GONE);
                    item5.setVisibility(View.GONE);
                    item6.setVisibility(View.GONE);
                    //隐藏分割线
                    div1.setVisibility(View.GONE);
                    div2.setVisibility(View.GONE);
                    div3.setVisibility(View.GONE);
                    div4.setVisibility(View.GONE);
                    div5.setVisibility(View.GONE);
                } else if (len == 2) {
                    //隐藏控件
                    item3.setVisibility(View.GONE);
                    item4.setVisibility(View.GONE);
                    item5.setVisibility(View.GONE);
                    item6.setVisibility(View.GONE);
                    //隐藏分割线
                    div2.setVisibility(View.GONE);
                    div3.setVisibility(View.GONE);
                    div4.setVisibility(View.GONE);
                    div5.setVisibility(View.GONE);
                } else if (len == 3) {
                    //隐藏控件
                    item4.setVisibility(View.GONE);
                    item5.setVisibility(View.GONE);
                    item6.setVisibility(View.GONE);
                    //隐藏分割线
                    div3.setVisibility(View.GONE);
                    div4.setVisibility(View.GONE);
                    div5.setVisibility(View.GONE);
                } else if (len == 4) {
                    //隐藏控件
                    item5.setVisibility(View.GONE);
                    item6.setVisibility(View.GONE);
                    //隐藏分割线
                    div4.setVisibility(View.GONE);
                    div5.setVisibility(View.GONE);
                } else if (len == 5) {
                    //隐藏控件
                    item6.setVisibility(View.GONE);
                    //隐藏分割线
                    div5.setVisibility(View.GONE);
                }
            }
            // Here cancelable only decides whether tapping an entry also dismisses. Closing by an
            // outside touch was enabled above whatever this flag says.
            OnClickListener clickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelable) {
                        dialogParams.dismiss();
                    }
                    if (dialogParams.clickListener != null) {
                        dialogParams.clickListener.onClick(v);
                    }
                }
            };
            if (dialogParams.onDismissListener != null) {
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            }
            // Set before the listeners are attached, so dismiss calls from the entry listener or
            // cancel reach this sheet.
            dialogParams.dialog = dialog;
            // All six slots get the listener, even hidden ones; a GONE view cannot be tapped, so
            // only shown entries call back.
            item1.setOnClickListener(clickListener);
            item2.setOnClickListener(clickListener);
            item3.setOnClickListener(clickListener);
            item4.setOnClickListener(clickListener);
            item5.setOnClickListener(clickListener);
            item6.setOnClickListener(clickListener);
            // Cancel closes through dialogParams and does not notify clickListener.
            item_cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogParams.dismiss();
                }
            });
        }
        return show(dialog);
    }

    /**
     * Menu placed at caller-given pixel offsets: the window gravity is TOP and x and y are offsets
     * from that anchor. The style is popmenu_style rather than the bottom-sheet style.
     */
    public static Dialog showPopMenu(final Context context, final DialogParams dialogParams, boolean cancelable, int x, int y) {
        final View view = View.inflate(context, R.layout.popmenu_layout, null);
        final Dialog dialog = new Dialog(context, R.style.popmenu_style);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.TOP);
        wl.x = x;
        wl.y = y;
        // Applied with setAttributes, unlike the bottom sheets, which use
        // onWindowAttributesChanged.
        window.setAttributes(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        //操作菜单文本
        TextView item1 = (TextView) dialog.findViewById(R.id.item1);
        TextView item2 = (TextView) dialog.findViewById(R.id.item2);
        TextView item3 = (TextView) dialog.findViewById(R.id.item3);
        TextView item4 = (TextView) dialog.findViewById(R.id.item4);
        TextView item5 = (TextView) dialog.findViewById(R.id.item5);
        TextView item6 = (TextView) dialog.findViewById(R.id.item6);
        //取消按钮
        Button item_cancel = (Button) dialog.findViewById(R.id.item_cancel);
        //分割线
        View div1 = dialog.findViewById(R.id.divider1);
        View div2 = dialog.findViewById(R.id.divider2);
        View div3 = dialog.findViewById(R.id.divider3);
        View div4 = dialog.findViewById(R.id.divider4);
        View div5 = dialog.findViewById(R.id.divider5);

        if (dialogParams != null) {
            //操作菜单
            String[] menu = dialogParams.menus;
            if (menu != null) {
                //操作菜单个数
                int len = menu.length;
                // Same index-to-slot mapping and hiding table as showYMenuDialog, without the
                // background changes. len 0 or len 6 and above again hides nothing.
                for (int index = 0; index < len; index++) {
                    if (index == 0) {
                        //修改操作菜单文本
                        item1.setText(menu[index]);
                    } else if (index == 1) {
                        //修改操作菜单文本
                        item2.setText(menu[index]);
                    } else if (index == 2) {
                        //修改操作菜单文本
                        item3.setText(menu[index]);
                    } else if (index == 3) {
                        //修改操作菜单文本
                        item4.setText(menu[index]);
                    } else if (index == 4) {
                        //修改操作菜单文本
                        item5.setText(menu[index]);
                    } else if (index == 5) {
                        //修改操作菜单文本
                        item6.setText(menu[index]);
                    }
                }
                //隐藏多余的控件
                if (len == 1) {
                    //隐藏控件
                    item2.setVisibility(View.GONE);
                    item3.setVisibility(View.GONE);
                    item4.setVisibility(View.GONE);
                    item5.setVisibility(View.GONE);
                    item6.setVisibility(View.GONE);
                    //隐藏分割线
                    div1.setVisibility(View.GONE);
                    div2.setVisibility(View.GONE);
                    div3.setVisibility(View.GONE);
                    div4.setVisibility(View.GONE);
                    div5.setVisibility(View.GONE);
                } else if (len == 2) {
                    //隐藏控件
                    item3.setVisibility(View.GONE);
                    item4.setVisibility(View.GONE);
                    item5.setVisibility(View.GONE);
                    item6.setVisibility(View.GONE);
                    //隐藏分割线
                    div2.setVisibility(View.GONE);
                    div3.setVisibility(View.GONE);
                    div4.setVisibility(View.GONE);
                    div5.setVisibility(View.GONE);
                } else if (len == 3) {
                    //隐藏控件
                    item4.setVisibility(View.GONE);
                    item5.setVisibility(View.GONE);
                    item6.setVisibility(View.GONE);
                    //隐藏分割线
                    div3.setVisibility(View.GONE);
                    div4.setVisibility(View.GONE);
                    div5.setVisibility(View.GONE);
                } else if (len == 4) {
                    //隐藏控件
                    item5.setVisibility(View.GONE);
                    item6.setVisibility(View.GONE);
                    //隐藏分割线
                    div4.setVisibility(View.GONE);
                    div5.setVisibility(View.GONE);
                } else if (len == 5) {
                    //隐藏控件
                    item6.setVisibility(View.GONE);
                    //隐藏分割线
                    div5.setVisibility(View.GONE);
                }
            }
            // cancelable decides whether a tapped entry closes the menu before the caller's
            // listener runs.
            OnClickListener clickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelable) {
                        dialogParams.dismiss();
                    }
                    if (dialogParams.clickListener != null) {
                        dialogParams.clickListener.onClick(v);
                    }
                }
            };
            if (dialogParams.onDismissListener != null) {
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            }
            // Stored so that the caller's listener can close the menu with dialogParams.dismiss()
            // when cancelable is false.
            dialogParams.dialog = dialog;
            item1.setOnClickListener(clickListener);
            item2.setOnClickListener(clickListener);
            item3.setOnClickListener(clickListener);
            item4.setOnClickListener(clickListener);
            item5.setOnClickListener(clickListener);
            item6.setOnClickListener(clickListener);
        }
        return show(dialog);
    }

    /**
     * 初始化Dialog
     */
    public static Dialog initializeDialog(Context context, int layoutRes) {
        // Public entry to the 30dp-margin builder with the normal_dialog style. The dialog is
        // returned unshown, so the caller must call show() on it.
        return initializeDialog(context, layoutRes, R.style.normal_dialog);
    }

    public static Dialog initializeDialog2(Context context, int layoutRes) {
        // Public entry to the full-width builder. It is also returned unshown.
        return initializeDialog2(context, layoutRes, R.style.normal_dialog);
    }

    /**
     * 初始化Dialog
     */
    private static Dialog initializeDialogVersion(Context context, int layoutRes) {
        // 50dp side margins instead of 30dp; used by the info and update dialogs.
        return initializeDialogVersion(context, layoutRes, R.style.normal_dialog);
    }

    /**
     * 初始化Dialog
     */
    private static Dialog initializeWordDialog(Context context, int layoutRes) {
        // Full-width sizing used by the word-input dialog.
        return initializeWordDialog(context, layoutRes, R.style.normal_dialog);
    }

    /**
     * 初始化Dialog
     */
    private static Dialog initializeDialog(Context context, int layoutRes, int style) {
        // Base sizing for most centered dialogs in this class: the screen width minus 30dp on each
        // side, height wrapping the content, closed by an outside touch.
        Dialog dialog = new Dialog(context, style);
        dialog.setContentView(layoutRes);
        Window window = dialog.getWindow();
        //获得window窗口的属性
        LayoutParams wl = window.getAttributes();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        float density = context.getResources().getDisplayMetrics().density;
        //窗口宽度为屏幕宽度减去左右各30dp
        wl.width = Math.round(width - 30 * density * 2);
        //设置窗口高度为包裹内容
        wl.height = LayoutParams.WRAP_CONTENT;
        //将属性设置给窗口
        window.setAttributes(wl);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * 初始化Dialog，点击外部不关闭
     */
    private static Dialog initializeDialog4(Context context, int layoutRes, int style) {
        // Same sizing as initializeDialog, but a touch outside does not close the dialog. The
        // welcome dialog uses it so that it needs an explicit choice.
        Dialog dialog = new Dialog(context, style);
        dialog.setContentView(layoutRes);
        Window window = dialog.getWindow();
        //获得window窗口的属性
        LayoutParams wl = window.getAttributes();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        float density = context.getResources().getDisplayMetrics().density;
        //窗口宽度为屏幕宽度减去左右各30dp
        wl.width = Math.round(width - 30 * density * 2);
        //设置窗口高度为包裹内容
        wl.height = LayoutParams.WRAP_CONTENT;
        //将属性设置给窗口
        window.setAttributes(wl);
        // Only outside touches are blocked; the back key still cancels unless the caller also
        // calls setCancelable(false).
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 初始化Dialog，显示在底部
     */
    private static Dialog initializeDialog1(Context context, int layoutRes, int style) {
        // Full-width sheet at the bottom of the screen, closed by an outside touch; used by the
        // logout dialog.
        Dialog dialog = new Dialog(context, style);
        dialog.setContentView(layoutRes);

        Window window = dialog.getWindow();
        //获得window窗口的属性
        LayoutParams wl = window.getAttributes();
        //设置窗口宽度为充满全屏
        wl.width = LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        wl.height = LayoutParams.WRAP_CONTENT;
        // Unlike the menu sheets, which use a large y offset, this one is placed with BOTTOM
        // gravity.
        wl.gravity = Gravity.BOTTOM;
        //将属性设置给窗口
        window.setAttributes(wl);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * 初始化Dialog
     */
    private static Dialog initializeDialog2(Context context, int layoutRes, int style) {
        // Full width and wrapping height. No gravity is set, so the position comes from the style
        // passed in.
        Dialog dialog = new Dialog(context, style);
        dialog.setContentView(layoutRes);

        Window window = dialog.getWindow();
        //获得window窗口的属性
        LayoutParams wl = window.getAttributes();
        //设置窗口宽度为充满全屏
        wl.width = LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        wl.height = LayoutParams.WRAP_CONTENT;
        //将属性设置给窗口
        window.setAttributes(wl);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * 初始化Dialog2
     */
    private static Dialog initializeDialogVersion(Context context, int layoutRes, int style) {
        // Same as initializeDialog, but with 50dp margins on each side.
        Dialog dialog = new Dialog(context, style);
        dialog.setContentView(layoutRes);
        Window window = dialog.getWindow();
        //获得window窗口的属性
        LayoutParams wl = window.getAttributes();
        float width = context.getResources().getDisplayMetrics().widthPixels;
        float density = context.getResources().getDisplayMetrics().density;
        //dialog宽度，左50 右50
        wl.width = Math.round(width - 50 * density * 2);
        //设置窗口高度为包裹内容
        wl.height = LayoutParams.WRAP_CONTENT;
        //将属性设置给窗口
        window.setAttributes(wl);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * 初始化居中、包裹内容的Dialog
     */
    private static Dialog initializeContentDialog(Context context, int layoutRes, int style) {
        // Dialog that wraps its content in both directions and is centered; used for the
        // message-only dialog.
        Dialog dialog = new Dialog(context, style);
        dialog.setContentView(layoutRes);
        Window window = dialog.getWindow();
        //获得window窗口的属性
        LayoutParams wl = window.getAttributes();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        float density = context.getResources().getDisplayMetrics().density;
        //设置窗口宽度为包裹内容
        wl.width = LayoutParams.WRAP_CONTENT;
        //设置窗口高度为包裹内容
        wl.height = LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        //将属性设置给窗口
        window.setAttributes(wl);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * 初始化输入Dialog
     */
    private static Dialog initializeWordDialog(Context context, int layoutRes, int style) {
        // Same sizing as initializeDialog2 (full width, wrapping height, outside touch closes).
        Dialog dialog = new Dialog(context, style);
        dialog.setContentView(layoutRes);

        Window window = dialog.getWindow();
        //获得window窗口的属性
        LayoutParams wl = window.getAttributes();
        //设置窗口宽度为充满全屏
        wl.width = LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        wl.height = LayoutParams.WRAP_CONTENT;
        //将属性设置给窗口
        window.setAttributes(wl);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * 单按钮对话框
     */
    private static Dialog initializeOneButtonDialog(Context context, final DialogParams dialogParams) {
        // Centered dialog with a scrollable message and one confirm button. It is returned
        // unshown; showOneButtonDialog shows it.
        Dialog dialog = initializeDialog(context, R.layout.dialog_one_button_layout);
        TextView texttContent = (TextView) dialog.findViewById(R.id.dialog_content);
        // Lets a long message scroll inside the TextView when the layout limits its height.
        texttContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        Button sureButton = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        if (dialogParams != null) {
            texttContent.setText(dialogParams.messageText);
            dialogParams.dialog = dialog;
            // A null key listener from the params is accepted and simply leaves no key handler.
            dialog.setOnKeyListener(dialogParams.onKeyListener);
            if (dialogParams.onDismissListener != null) {
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            }
            // A null or empty confirm text keeps the label from the layout.
            if (!TextUtils.isEmpty(dialogParams.getConfirmText())) {
                sureButton.setText(dialogParams.getConfirmText());
            }
        }

        // Confirm closes through dialogParams first and then forwards the tap, so the dialog is
        // already dismissing when the caller's listener runs.
        sureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogParams.dismiss();
                if (dialogParams.clickListener != null) {
                    dialogParams.clickListener.onClick(v);
                }
            }
        });

        return dialog;
    }

    /**
     * 版本更新对话框
     */
    private static Dialog initializeUpdateVersionDialog(Context context, final DialogParams dialogParams) {
        // Uses the 50dp-margin sizing. The message scrolls, and there are a confirm label and a
        // cancel label.
        Dialog dialog = initializeDialogVersion(context, R.layout.dialog_update_version_layout);
        TextView texttContent = (TextView) dialog.findViewById(R.id.dialog_content);
        texttContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView sureButton = (TextView) dialog.findViewById(R.id.dialog_sure_btn);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        if (dialogParams != null) {
            texttContent.setText(dialogParams.messageText);
            dialogParams.dialog = dialog;
            dialog.setOnKeyListener(dialogParams.onKeyListener);
            if (dialogParams.onDismissListener != null) {
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            }
            // Confirm closes and then forwards. Both listeners are attached only inside the params
            // check, so with null params neither label does anything.
            sureButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogParams.dismiss();
                    if (dialogParams.clickListener != null) {
                        dialogParams.clickListener.onClick(v);
                    }
                }
            });
            // Cancel dismisses without calling clickListener, so only confirmation reaches the
            // caller. An onDismissListener set above still fires on both paths.
            tv_cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        return dialog;
    }

    /**
     * 单按钮对话框
     */
    private static Dialog initializeOneButtonDialog(Context context, final DialogParams dialogParams, boolean cancelable) {
        // Same as the two-argument one-button builder but with explicit cancelability, and it does
        // not apply a custom confirm text.
        Dialog dialog = initializeDialog(context, R.layout.dialog_one_button_layout);
        // With false, the back key and outside touches cannot cancel the dialog, so it closes only
        // through the confirm button or code.
        dialog.setCancelable(cancelable);
        TextView texttContent = (TextView) dialog.findViewById(R.id.dialog_content);
        texttContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        Button sureButton = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        if (dialogParams != null) {
            texttContent.setText(dialogParams.messageText);
            dialogParams.dialog = dialog;
            dialog.setOnKeyListener(dialogParams.onKeyListener);
            if (dialogParams.onDismissListener != null) {
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            }
        }

        // Confirm dismisses and then forwards the click, in the same order as the other one-button
        // builder.
        sureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogParams.dismiss();
                if (dialogParams.clickListener != null) {
                    dialogParams.clickListener.onClick(v);
                }
            }
        });

        return dialog;
    }

    /**
     * 单按钮对话框，可嵌入自定义布局
     */
    private static Dialog initializeOneButtonCustomDialogA(Context context, int layoutRes, final DialogParams dialogParams) {
        // One-button dialog with an optional title, a message, a close icon and an optional
        // embedded layout.
        Dialog dialog = initializeDialog(context, R.layout.dialog_one_button_layout_a);

        // -1 is the "no custom content" value used by showOneButtonDialogA. Any other value
        // replaces the ViewStub with that layout, whose views can then be found on the returned
        // dialog.
        if (layoutRes != -1) {
            ViewStub viewStub = (ViewStub) dialog.findViewById(R.id.viewStub);
            viewStub.setLayoutResource(layoutRes);
            viewStub.inflate();
        }

        TextView textt = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView texttContent = (TextView) dialog.findViewById(R.id.dialog_content);
        Button sureButton = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        ImageView closeView = (ImageView) dialog.findViewById(R.id.iv_close);
        if (dialogParams != null) {
            // An empty title or message hides its view instead of leaving a blank row.
            if (TextUtils.isEmpty(dialogParams.title)) {
                textt.setVisibility(View.GONE);
            } else {
                textt.setText(dialogParams.title);
            }
            if (!TextUtils.isEmpty(dialogParams.getConfirmText())) {
                sureButton.setText(dialogParams.getConfirmText());
            }
            if (TextUtils.isEmpty(dialogParams.messageText)) {
                texttContent.setVisibility(View.GONE);
            } else {
                texttContent.setText(dialogParams.messageText);
            }
            dialogParams.dialog = dialog;
            dialog.setOnKeyListener(dialogParams.onKeyListener);
            if (dialogParams.onDismissListener != null) {
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            }
            // Confirm closes and then forwards the tap to clickListener.
            sureButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogParams.dismiss();
                    if (dialogParams.clickListener != null) {
                        dialogParams.clickListener.onClick(v);
                    }
                }
            });
            // The close icon dismisses directly and calls no listener; onDismissListener, if set,
            // still fires.
            closeView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        return dialog;
    }

    /**
     * 两个按钮
     */
    private static Dialog initializeTwoButtonCustomDialog(Context context, int layoutRes, final DialogParams dialogParams) {
        // Two-button dialog with an embedded layout. layoutRes is always inflated, so it must be a
        // real layout id; there is no -1 case here.
        Dialog dialog = initializeDialog(context, R.layout.dialog_two_button_layout);
        ViewStub viewStub = (ViewStub) dialog.findViewById(R.id.viewStub);
        viewStub.setLayoutResource(layoutRes);
        viewStub.inflate();

        TextView textt = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView texttContent = (TextView) dialog.findViewById(R.id.dialog_content);
        Button sureButton = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        Button cancelButton = (Button) dialog.findViewById(R.id.dialog_cancel_btn);

        if (dialogParams != null) {
            if (TextUtils.isEmpty(dialogParams.title)) {
                textt.setVisibility(View.GONE);
            } else {
                textt.setText(dialogParams.title);
            }
            if (!TextUtils.isEmpty(dialogParams.getConfirmText())) {
                sureButton.setText(dialogParams.getConfirmText());
            }
            // The message is always set, even when empty, so the content view stays visible.
            texttContent.setText(dialogParams.messageText);
            dialogParams.dialog = dialog;
            dialog.setOnKeyListener(dialogParams.onKeyListener);
            if (dialogParams.onDismissListener != null) {
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            }

            // Confirm closes through dialogParams and then forwards; the cancel button below
            // closes without a callback.
            sureButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogParams.dismiss();
                    if (dialogParams.clickListener != null) {
                        dialogParams.clickListener.onClick(v);
                    }
                }
            });

            cancelButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        return dialog;
    }

    /**
     * 两个按钮
     */
    private static Dialog initializeTwoButtonDialog2(Context context, final DialogParams dialogParams) {
        // Two-button dialog like initializeTwoButtonDialog, with overridable confirm and cancel
        // labels.
        Dialog dialog = initializeDialog(context, R.layout.dialog_two_button_layout);
        TextView tv_title = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView texttContent = (TextView) dialog.findViewById(R.id.dialog_content);
        TextView sureButton = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        TextView cancelButton = (Button) dialog.findViewById(R.id.dialog_cancel_btn);

        if (dialogParams != null) {
            if (TextUtils.isEmpty(dialogParams.title)) {
                tv_title.setVisibility(View.GONE);
            } else {
                tv_title.setText(dialogParams.title);
            }
            if (!TextUtils.isEmpty(dialogParams.getConfirmText())) {
                sureButton.setText(dialogParams.getConfirmText());
            }
            // A null or empty cancel text keeps the layout label.
            if (!TextUtils.isEmpty(dialogParams.getCancelText())) {
                cancelButton.setText(dialogParams.getCancelText());
            }
            texttContent.setText(dialogParams.messageText);
            dialogParams.dialog = dialog;
            dialog.setOnKeyListener(dialogParams.onKeyListener);
            if (dialogParams.onDismissListener != null) {
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            }
            sureButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogParams.dismiss();
                    if (dialogParams.clickListener != null) {
                        dialogParams.clickListener.onClick(v);
                    }
                }
            });
            // Cancel only dismisses. The caller hears about it only through onDismissListener.
            cancelButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        return dialog;
    }

    /**
     * 注销用户
     */
    private static Dialog initializeLogoutDialog(Context context, final DialogParams dialogParams) {
        // Full-width confirm and cancel sheet at the bottom of the screen, built with
        // initializeDialog1. It has no title or message fields.
        Dialog dialog = initializeDialog1(context, R.layout.dialog_logout_layout, R.style.normal_dialog);
        TextView sureButton = (TextView) dialog.findViewById(R.id.dialog_sure_btn);
        TextView cancelButton = (TextView) dialog.findViewById(R.id.item_cancel);

        if (dialogParams != null) {
            if (!TextUtils.isEmpty(dialogParams.getConfirmText())) {
                sureButton.setText(dialogParams.getConfirmText());
            }
            if (!TextUtils.isEmpty(dialogParams.getCancelText())) {
                cancelButton.setText(dialogParams.getCancelText());
            }
            dialogParams.dialog = dialog;
            dialog.setOnKeyListener(dialogParams.onKeyListener);
            if (dialogParams.onDismissListener != null) {
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            }
            // Confirm closes and forwards; cancel, found under id item_cancel in this layout, only
            // closes.
            sureButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogParams.dismiss();
                    if (dialogParams.clickListener != null) {
                        dialogParams.clickListener.onClick(v);
                    }
                }
            });
            cancelButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        return dialog;
    }

    /**
     * 用户协议与隐私政策提示对话框
     */
    private static Dialog initializeWelcomeDialog(Context context, final DialogParams dialogParams) {
        // Agreement prompt that an outside touch cannot close (initializeDialog4). Two tappable
        // spans in the fixed text call the params' span callbacks.
        Dialog dialog = initializeDialog4(context, R.layout.dialog_welcome_layout, R.style.normal_dialog);
        TextView texttContent = (TextView) dialog.findViewById(R.id.dialog_content);
        SpannableString text1 = new SpannableString("为了保障您的个人信息安全，我们将通过《用户协议》与《隐私政策》帮助您了解我们收集和处理个人信息的情况");
        MyClickableSpan mcs1 = new MyClickableSpan(context);
        mcs1.setSpanClick(new MyClickableSpan.SpanClick() {
            @Override
            public void onSpanClick() {
                // With null params the span tap does nothing; otherwise spanClick1 must have been
                // set, because it is called without a check.
                if (dialogParams == null) {
                    return;
                }
                dialogParams.spanClick1.onSpanClick();
            }
        });
        MyClickableSpan mcs2 = new MyClickableSpan(context);
        mcs2.setSpanClick(new MyClickableSpan.SpanClick() {
            @Override
            public void onSpanClick() {
                if (dialogParams == null) {
                    return;
                }
                dialogParams.spanClick2.onSpanClick();
            }
        });

        // The spans cover characters 18 to 23 and 25 to 30 of the literal, the two bracketed
        // titles. EXCLUSIVE_EXCLUSIVE keeps text typed at the edges out of the span. Any edit to
        // the literal means recounting these offsets.
        text1.setSpan(mcs1, 18, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text1.setSpan(mcs2, 25, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        texttContent.setText(text1);
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the spans would
        // show but not respond.
        texttContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Stops the TextView from drawing a colored highlight behind a span while it is pressed.
        texttContent.setHighlightColor(Color.TRANSPARENT);

        TextView sureButton = (TextView) dialog.findViewById(R.id.dialog_sure_btn);
        TextView cancelButton = (TextView) dialog.findViewById(R.id.dialog_cancel_btn);

        if (dialogParams != null) {
            if (!TextUtils.isEmpty(dialogParams.getConfirmText())) {
                sureButton.setText(dialogParams.getConfirmText());
            }
            if (!TextUtils.isEmpty(dialogParams.getCancelText())) {
                cancelButton.setText(dialogParams.getCancelText());
            }
            dialogParams.dialog = dialog;
            dialog.setOnKeyListener(dialogParams.onKeyListener);
            if (dialogParams.onDismissListener != null) {
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            }
            // Confirm dismisses and then forwards, so the caller sees the dialog-sure button after
            // acceptance.
            sureButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogParams.dismiss();
                    if (dialogParams.clickListener != null) {
                        dialogParams.clickListener.onClick(v);
                    }
                }
            });
            // Cancel does not dismiss. It forwards the cancel button to clickListener, which must
            // be non-null, and the caller decides by view id whether to close, exit or keep
            // asking.
            cancelButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogParams.clickListener.onClick(v);
                }
            });
        }
        return dialog;
    }

    /**
     * 两个按钮
     */
    private static Dialog initializeTwoButtonDialog(Context context, final DialogParams dialogParams) {
        // Standard title, message, confirm and cancel dialog with overridable labels.
        Dialog dialog = initializeDialog(context, R.layout.dialog_two_button_layout);
        TextView titleView = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView texttContent = (TextView) dialog.findViewById(R.id.dialog_content);
        Button sureButton = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        Button cancelButton = (Button) dialog.findViewById(R.id.dialog_cancel_btn);

        if (dialogParams != null) {
            if (TextUtils.isEmpty(dialogParams.title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(dialogParams.title);
            }
            if (!TextUtils.isEmpty(dialogParams.getConfirmText())) {
                sureButton.setText(dialogParams.getConfirmText());
            }
            if (!TextUtils.isEmpty(dialogParams.getCancelText())) {
                cancelButton.setText(dialogParams.getCancelText());
            }
            texttContent.setText(dialogParams.messageText);
            dialogParams.dialog = dialog;
            dialog.setOnKeyListener(dialogParams.onKeyListener);
            if (dialogParams.onDismissListener != null) {
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            }
            // Confirm closes through dialogParams and then forwards; cancel below only closes.
            sureButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogParams.dismiss();
                    if (dialogParams.clickListener != null) {
                        dialogParams.clickListener.onClick(v);
                    }
                }
            });
            cancelButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        return dialog;
    }

    /**
     * 两个按钮，内容中的关键字标红
     */
    private static Dialog initializeTwoButtonDialog(Context context, String kw, final DialogParams dialogParams) {
        // Same two-button dialog on dialog_two_button_layout3, with the message passed through
        // KeyWordUtil together with kw.
        Dialog dialog = initializeDialog(context, R.layout.dialog_two_button_layout3);
        TextView titleView = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView texttContent = (TextView) dialog.findViewById(R.id.dialog_content);
        Button sureButton = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        Button cancelButton = (Button) dialog.findViewById(R.id.dialog_cancel_btn);

        if (dialogParams != null) {
            if (TextUtils.isEmpty(dialogParams.title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(dialogParams.title);
            }
            if (!TextUtils.isEmpty(dialogParams.getConfirmText())) {
                sureButton.setText(dialogParams.getConfirmText());
            }
            if (!TextUtils.isEmpty(dialogParams.getCancelText())) {
                cancelButton.setText(dialogParams.getCancelText());
            }
            // KeyWordUtil.matcherSearchTitle gets the color #FF0000, the message and the keyword,
            // and its result becomes the content text.
            texttContent.setText(KeyWordUtil.matcherSearchTitle(Color.parseColor("#FF0000"), dialogParams.messageText, kw));
            dialogParams.dialog = dialog;
            dialog.setOnKeyListener(dialogParams.onKeyListener);
            if (dialogParams.onDismissListener != null) {
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            }
            sureButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogParams.dismiss();
                    if (dialogParams.clickListener != null) {
                        dialogParams.clickListener.onClick(v);
                    }
                }
            });
            cancelButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        return dialog;
    }

    /**
     * 仅显示内容的对话框
     */
    private static Dialog showContentDialog(Context context, final DialogParams dialogParams) {
        // Message-only dialog: no buttons, so it closes by an outside touch, the back key, a key
        // listener or code such as DialogParams.dismiss().
        Dialog dialog = initializeContentDialog(context, R.layout.dialog_show_content_layout, R.style.normal_dialog);
        TextView texttContent = (TextView) dialog.findViewById(R.id.dialog_content);
        if (dialogParams != null) {
            texttContent.setText(dialogParams.messageText);
            dialogParams.dialog = dialog;
            dialog.setOnKeyListener(dialogParams.onKeyListener);
            if (dialogParams.onDismissListener != null) {
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            }
        }
        return dialog;
    }

    /**
     * 三个按钮
     */
    private static Dialog initializethreeButtonDialog(Context context, final DialogParams dialogParams) {
        // Dialog with three buttons that all report to one caller listener, told apart by
        // dialog_btn1, dialog_btn2 and dialog_btn3.
        Dialog dialog = initializeDialog(context, R.layout.dialog_three_button_layout);

        Button button1 = (Button) dialog.findViewById(R.id.dialog_btn1);
        Button button2 = (Button) dialog.findViewById(R.id.dialog_btn2);
        Button button3 = (Button) dialog.findViewById(R.id.dialog_btn3);
        if (dialogParams != null) {
            // These direct assignments are overwritten a few lines below, because a view holds
            // only one click listener. The effective handler is buttonClickListener.
            button1.setOnClickListener(dialogParams.clickListener);
            button2.setOnClickListener(dialogParams.clickListener);
            button3.setOnClickListener(dialogParams.clickListener);
            dialogParams.dialog = dialog;
            dialog.setOnKeyListener(dialogParams.onKeyListener);
            if (dialogParams.onDismissListener != null) {
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            }
        }
        // Each button closes the dialog first and then forwards the tapped button. dialogParams
        // must be non-null when a button is tapped.
        OnClickListener buttonClickListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogParams.dismiss();
                if (dialogParams.clickListener != null) {
                    dialogParams.clickListener.onClick(v);
                }
            }
        };

        button1.setOnClickListener(buttonClickListener);
        button2.setOnClickListener(buttonClickListener);
        button3.setOnClickListener(buttonClickListener);

        return dialog;
    }

    /**
     * 用户名密码输入框
     */
    private static Dialog initializeAuthDialog(Context context, final DialogParams dialogParams) {
        // Username and password dialog. dialogParams must be non-null because it is written on the
        // next line; showAuthDialog checks this.
        Dialog dialog = initializeDialog(context, R.layout.authority_dialog_layout2);

        dialogParams.dialog = dialog;
        final EditText inputUsername = (EditText) dialog.findViewById(R.id.input_username);
        final EditText inputPassword = (EditText) dialog.findViewById(R.id.input_password);
        //限制输入字数
        inputUsername.addTextChangedListener(new InputlenthLimit(context, inputUsername, 24));
        // Input is capped at 24 characters for the username and 32 for the password. Going past
        // the cap shows a toast and restores the previous text.
        inputPassword.addTextChangedListener(new InputlenthLimit(context, inputPassword, 32));

        TextView textt = (TextView) dialog.findViewById(R.id.title_string);

        textt.setText(dialogParams.title);
        if (TextUtils.isEmpty(dialogParams.title)) {
            textt.setVisibility(View.GONE);
        }
        Button sureButton = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        Button cancelButton = (Button) dialog.findViewById(R.id.dialog_cancel_btn);

        sureButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String username = inputUsername.getText().toString();
                String password = inputPassword.getText().toString();
                // The entered values travel on the tapped button's keyed tags. The caller reads
                // them with v.getTag(R.id.tag_username) and v.getTag(R.id.tag_password).
                v.setTag(R.id.tag_username, username);
                v.setTag(R.id.tag_password, password);
                // If either field is empty, a toast is shown and the dialog stays open without
                // calling back.
                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                } else {
                    ToastUtils.showMessage(R.string.no_username_or_password);
                    return;
                }
                // Unlike most builders, the callback runs before dismissal here.
                if (dialogParams.clickListener != null) {
                    dialogParams.clickListener.onClick(v);
                }
                dialogParams.dismiss();
            }
        });

        cancelButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel closes without calling clickListener.
                dialogParams.dismiss();
            }
        });

        return dialog;
    }

    /**
     * 分享文件dialog框
     */
    private static Dialog initializeShareDialog(Context context, final String content, String streamId, String summ, boolean cancelable, final OnClickListener onSure) {
        // Share confirmation showing a title and a summary. It does not use DialogParams: onSure
        // is called directly and may be null.
        Dialog dialog = initializeDialog(context, R.layout.dialog_share_layout);
        // cancelable decides whether the back key and outside touches can cancel the dialog.
        dialog.setCancelable(cancelable);
        TextView textt = (TextView) dialog.findViewById(R.id.title_string);
        textt.setText(content);
        ImageView logo = (ImageView) dialog.findViewById(R.id.iv_logo);
        FileParam fileParam = new FileParam();
        fileParam.setFileId(streamId);
        fileParam.setFileType(1);
        TextView share_summary = (TextView) dialog.findViewById(R.id.share_summary);
        share_summary.setText(summ);
        Button sureButton = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        Button cancelButton = (Button) dialog.findViewById(R.id.dialog_cancel_btn);

        // The caller's listener runs first, then the dialog closes.
        sureButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onSure != null) {
                    onSure.onClick(v);
                }
                dialog.dismiss();
            }
        });

        // Cancel only closes, with no callback.
        cancelButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 分享文件dialog框
     */
    private static Dialog initializeShareDialog2(Context context, final String content, String streamId, boolean cancelable, final OnClickListener onSure) {
        // Same share dialog without the summary line, on dialog_share_layout2.
        Dialog dialog = initializeDialog(context, R.layout.dialog_share_layout2);
        dialog.setCancelable(cancelable);
        TextView textt = (TextView) dialog.findViewById(R.id.title_string);
        textt.setText(content);
        ImageView logo = (ImageView) dialog.findViewById(R.id.iv_logo);
        Button sureButton = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        Button cancelButton = (Button) dialog.findViewById(R.id.dialog_cancel_btn);

        // Confirm calls onSure when it is non-null and then closes the dialog.
        sureButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onSure != null) {
                    onSure.onClick(v);
                }
                dialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 输入框
     */
    private static Dialog initializeInputDialog(Context context, final DialogParams dialogParams, boolean isOne, int limit) {
        // Input dialog prefilled with messageText, optionally single-line, with a length cap.
        Dialog dialog = initializeDialog(context, R.layout.dialog_input_layout);
        // Overrides the base builder's setting, so outside touches do not close this dialog and
        // typed text is not lost.
        dialog.setCanceledOnTouchOutside(false);
        TextView titleView = (TextView) dialog.findViewById(R.id.dialog_title);
        final EditText msg = (EditText) dialog.findViewById(R.id.dialog_content);
        msg.setSingleLine(isOne);
        //限制输入字数
        msg.addTextChangedListener(new InputlenthLimit(context, msg, limit));
        Button sureButton = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        Button cancelButton = (Button) dialog.findViewById(R.id.dialog_cancel_btn);
        if (dialogParams != null) {
            titleView.setText(dialogParams.title);
            if (TextUtils.isEmpty(dialogParams.title)) {
                titleView.setVisibility(View.GONE);
            }
            msg.setText(dialogParams.messageText);
            msg.setBackgroundColor(Color.TRANSPARENT);
            // These direct assignments are replaced below by the shared listener, which is the one
            // that ends up running.
            sureButton.setOnClickListener(dialogParams.clickListener);
            cancelButton.setOnClickListener(dialogParams.clickListener);
            dialogParams.dialog = dialog;
            dialog.setOnKeyListener(dialogParams.onKeyListener);
            if (dialogParams.onDismissListener != null) {
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            }
        }

        // Both sure and cancel go through here: the dialog closes, the tapped button's plain tag
        // is set to the current text, and the tap is forwarded. The caller checks v.getId() to
        // tell confirm from cancel and reads v.getTag() for the text.
        OnClickListener clickListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogParams.dismiss();
                v.setTag(msg.getText().toString());
                if (dialogParams.clickListener != null) {
                    dialogParams.clickListener.onClick(v);
                }
            }
        };

        sureButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        return dialog;
    }

    /**
     * 编辑框
     */
    private static Dialog initializeEditDialog(Context context, final DialogParams dialogParams, int limit, boolean isPassword) {
        // Edit dialog: the title row is hidden and the title string becomes the initial text of
        // the field.
        Dialog dialog = initializeDialog(context, R.layout.dialog_edit_layout);
        dialog.setCanceledOnTouchOutside(false);
        TextView titleView = (TextView) dialog.findViewById(R.id.dialog_title);
        titleView.setVisibility(View.GONE);
        final EditText msg = (EditText) dialog.findViewById(R.id.dialog_content);
        msg.setText(dialogParams.title);
        // With isPassword, the field masks its input.
        if (isPassword) {
            msg.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); // 设置显示为密码
        }
        msg.addTextChangedListener(new InputlenthLimit(context, msg, limit));
        dialogParams.dialog = dialog;
        Button sureButton = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        Button cancelButton = (Button) dialog.findViewById(R.id.dialog_cancel_btn);
        // Confirm closes, puts the current text in the button's plain tag and forwards. Cancel
        // below closes without a callback.
        sureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogParams.dismiss();
                v.setTag(msg.getText().toString());
                if (dialogParams.clickListener != null) {
                    dialogParams.clickListener.onClick(v);
                }
            }
        });
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 输入框
     */
    private static Dialog initializeInputDialog(Context context, final DialogParams dialogParams, int limit, boolean isPassword) {
        // Input dialog with a visible title. messageText is not applied, so the field starts with
        // the layout's text.
        Dialog dialog = initializeDialog(context, R.layout.dialog_input_layout);
        dialog.setCanceledOnTouchOutside(false);
        TextView titleView = (TextView) dialog.findViewById(R.id.dialog_title);
        titleView.setText(dialogParams.title);
        if (TextUtils.isEmpty(dialogParams.title)) {
            titleView.setVisibility(View.GONE);
        }
        // With isPassword, the field masks its input; showInputPwdDialog passes true.
        final EditText msg = (EditText) dialog.findViewById(R.id.dialog_content);
        if (isPassword) {
            msg.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); // 设置显示为密码
        }
        msg.addTextChangedListener(new InputlenthLimit(context, msg, limit));
        dialogParams.dialog = dialog;
        Button sureButton = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        Button cancelButton = (Button) dialog.findViewById(R.id.dialog_cancel_btn);
        // Confirm closes, puts the text in the button's tag and forwards; cancel only closes.
        sureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogParams.dismiss();
                v.setTag(msg.getText().toString());
                if (dialogParams.clickListener != null) {
                    dialogParams.clickListener.onClick(v);
                }
            }
        });
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 输入框
     */
    private static Dialog initializeWordInputDialog(Context context, final DialogParams dialogParams, int maxLength) {
        // Full-width input dialog in which the length limit is enforced by an InputFilter.
        Dialog dialog = initializeWordDialog(context, R.layout.dialog_input_layout);
        dialog.setCanceledOnTouchOutside(false);
        TextView titleView = (TextView) dialog.findViewById(R.id.dialog_title);
        final EditText msg = (EditText) dialog.findViewById(R.id.dialog_content);
        // LengthFilter quietly cuts input at maxLength, with no toast. For example, pasting 12
        // characters with maxLength 10 keeps the first 10 that fit. InputlenthLimit instead
        // rejects the whole edit.
        msg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        Button sureButton = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        Button cancelButton = (Button) dialog.findViewById(R.id.dialog_cancel_btn);
        if (dialogParams != null) {
            titleView.setText(dialogParams.title);
            if (TextUtils.isEmpty(dialogParams.title)) {
                titleView.setVisibility(View.GONE);
            }
            msg.setText(dialogParams.messageText);
            msg.setBackgroundColor(Color.TRANSPARENT);
            // These are replaced below by the shared listener that tags the text.
            sureButton.setOnClickListener(dialogParams.clickListener);
            cancelButton.setOnClickListener(dialogParams.clickListener);
            dialogParams.dialog = dialog;
            dialog.setOnKeyListener(dialogParams.onKeyListener);
            if (dialogParams.onDismissListener != null) {
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            }
        }

        // Same shared handling as initializeInputDialog: close, tag the tapped button with the
        // text, forward. Cancel is also forwarded.
        OnClickListener clickListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogParams.dismiss();
                v.setTag(msg.getText().toString());
                if (dialogParams.clickListener != null) {
                    dialogParams.clickListener.onClick(v);
                }
            }
        };

        sureButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        return dialog;
    }

    /**
     * 单按钮对话框
     */
    public static Dialog showOneButtonDialog(Context context, final DialogParams dialogParams) {
        // Returns null when there is no context; otherwise the dialog is built, shown and
        // returned.
        if (context == null) {
            return null;
        }
        return show(initializeOneButtonDialog(context, dialogParams));
    }

    /**
     * Shows the update prompt; returns null without a context.
     */
    public static Dialog showUpdateVersionDialog(Context context, final DialogParams dialogParams) {
        if (context == null) {
            return null;
        }
        return show(initializeUpdateVersionDialog(context, dialogParams));
    }

    /**
     * Shows the phone info dialog. A null dialogParams is not caught here and fails inside the
     * builder.
     */
    public static Dialog showInfoDialog(Context context, final DialogParams dialogParams) {
        if (context == null) {
            return null;
        }
        return show(initializeInfoDialog(context, dialogParams));
    }

    /**
     * 单按钮对话框
     */
    public static Dialog showOneButtonDialog(Context context, final DialogParams dialogParams, boolean cancelable) {
        // Cancelable one-button variant. With false, only the confirm button or code can close it.
        if (context == null) {
            return null;
        }
        return show(initializeOneButtonDialog(context, dialogParams, cancelable));
    }

    /**
     * 单按钮对话框
     */
    public static Dialog showOneButtonDialogA(Context context, final DialogParams dialogParams) {
        // -1 selects no embedded layout.
        return showOneButtonCustomDialogA(context, -1, dialogParams);
    }

    /**
     * 单按钮对话框，可嵌入自定义布局
     */
    public static Dialog showOneButtonCustomDialogA(Context context, int layoutRes, final DialogParams dialogParams) {
        // Builds, shows and returns the dialog, or returns null when there is no context.
        if (context == null) {
            return null;
        }
        return show(initializeOneButtonCustomDialogA(context, layoutRes, dialogParams));
    }

    public static Dialog showTwoButtonDialog(Context context, final DialogParams dialogParams) {
        // Both arguments are checked, so the builder's null branches are not reached from here.
        if (context == null || dialogParams == null) {
            return null;
        }
        return show(initializeTwoButtonDialog(context, dialogParams));
    }

    /**
     * Two-button dialog with an overridable cancel label.
     */
    public static Dialog showTwoButtonDialog2(Context context, final DialogParams dialogParams) {
        if (context == null || dialogParams == null) {
            return null;
        }
        return show(initializeTwoButtonDialog2(context, dialogParams));
    }

    /**
     * Keyword overload of the two-button dialog: kw is passed to the builder that processes the
     * message with KeyWordUtil.
     */
    public static Dialog showTwoButtonDialog2(Context context, String kw, final DialogParams dialogParams) {
        if (context == null || dialogParams == null) {
            return null;
        }
        return show(initializeTwoButtonDialog(context, kw, dialogParams));
    }

    /**
     * 注销用户
     */
    public static Dialog showLogoutDialog(Context context, final DialogParams dialogParams) {
        // Logout sheet; null context or params returns null.
        if (context == null || dialogParams == null) {
            return null;
        }
        return show(initializeLogoutDialog(context, dialogParams));
    }

    /**
     * 用户协议与隐私政策提示对话框
     */
    public static Dialog showWelcomeDialog(Context context, final DialogParams dialogParams) {
        // Null checks here keep the span and cancel handlers from running with null params.
        if (context == null || dialogParams == null) {
            return null;
        }
        return show(initializeWelcomeDialog(context, dialogParams));
    }

    /**
     * Same dialog as showTwoButtonDialog.
     */
    public static Dialog showCreateContractDialog(Context context, final DialogParams dialogParams) {
        if (context == null || dialogParams == null) {
            return null;
        }
        return show(initializeTwoButtonDialog(context, dialogParams));
    }

    /**
     * 两个按钮，可嵌入自定义布局
     */
    public static Dialog showTwoButtonCustomDialog(Context context, int layoutRes, final DialogParams dialogParams) {
        // layoutRes must be a valid layout id, because the builder always inflates it.
        if (context == null || dialogParams == null) {
            return null;
        }
        return show(initializeTwoButtonCustomDialog(context, layoutRes, dialogParams));
    }

    /**
     * 仅显示内容的对话框
     */
    public static Dialog showContentOnDialog(Context context, final DialogParams dialogParams) {
        // Message-only dialog; see showContentDialog for how it closes.
        if (context == null || dialogParams == null) {
            return null;
        }
        return show(showContentDialog(context, dialogParams));
    }


    /**
     * 三个按钮
     */
    public static Dialog showthreeButtonDialog(Context context, final DialogParams dialogParams) {
        // The params null check matters here, because the builder's shared listener dereferences
        // them on every tap.
        if (context == null || dialogParams == null) {
            return null;
        }
        return show(initializethreeButtonDialog(context, dialogParams));
    }

    /**
     * The auth builder writes to the params immediately, so this check is its only guard.
     */
    public static Dialog showAuthDialog(Context context, final DialogParams dialogParams) {
        if (context == null || dialogParams == null) {
            return null;
        }
        return show(initializeAuthDialog(context, dialogParams));
    }

    /**
     * 分享文件
     */
    public static Dialog showShareDialog(Context context, String content, String setreamId, String summ, boolean cancelable, OnClickListener onSure) {
        // onSure may be null; only the context is checked.
        if (context == null) {
            return null;
        }
        return show(initializeShareDialog(context, content, setreamId, summ, cancelable, onSure));
    }

    /**
     * 分享文件
     */
    public static Dialog showShareDialog2(Context context, String content, String setreamId, boolean cancelable, OnClickListener onSure) {
        // Same checks as showShareDialog, without the summary.
        if (context == null) {
            return null;
        }
        return show(initializeShareDialog2(context, content, setreamId, cancelable, onSure));
    }

    /**
     * 输入框
     */
    public static Dialog showInputDialog(Context context, final DialogParams dialogParams, boolean isOne, int limit) {
        // Both arguments are checked before the builder runs.
        if (context == null || dialogParams == null) {
            return null;
        }
        return show(initializeInputDialog(context, dialogParams, isOne, limit));
    }

    /**
     * 输入框
     */
    public static Dialog showInputDialog(Context context, String title, final OnClickListener onSure, int limit) {
        // A null onSure returns null, because onSure is the only way to get the result.
        if (context == null || onSure == null) {
            return null;
        }
        // Wraps onSure in params with the given title and an empty message. It goes to the
        // overload with isPassword false, so onSure gets both confirm and cancel taps? No: in that
        // overload, cancel only closes, so onSure receives only the confirm button with the text
        // in its tag.
        return show(initializeInputDialog(context, new DialogParams(title, "", new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSure.onClick(v);
            }
        }), limit, false));
    }

    /**
     * 编辑框
     */
    public static Dialog showEditDialog(Context context, String title, final OnClickListener onSure, int limit) {
        // The title string becomes the initial field content, not a heading, because the edit
        // builder hides the title view.
        if (context == null || onSure == null) {
            return null;
        }
        // onSure receives the confirm button with the edited text as its plain tag; cancel only
        // closes.
        return show(initializeEditDialog(context, new DialogParams(title, "", new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSure.onClick(v);
            }
        }), limit, false));
    }

    /**
     * 输入密码框
     */
    public static Dialog showInputPwdDialog(Context context, String title, final OnClickListener onSure, int limit) {
        // Same as showInputDialog(title, onSure, limit), but with a masked field.
        if (context == null || onSure == null) {
            return null;
        }
        return show(initializeInputDialog(context, new DialogParams(title, "", new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSure.onClick(v);
            }
        }), limit, true));
    }

    /**
     * dialog输入框
     */
    public static Dialog showWordInputDialog(Context context, final DialogParams dialogParams, int maxLength) {
        // Full-width input dialog capped by maxLength.
        if (context == null || dialogParams == null) {
            return null;
        }
        return show(initializeWordInputDialog(context, dialogParams, maxLength));
    }

    /**
     * One-entry menu offering a copy action. Passing true makes the sheet close when the entry is
     * tapped.
     */
    public static void showCopyDialog(final Context context, final String copyCnt, final boolean isShowLongClickDlogTips) {
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first slot triggers the copy, so cancel and the hidden slots have no
                // effect here.
                if (v.getId() == R.id.item1) {
                    StringCommonUtil.copyToClipboard(context, copyCnt);
                    if (isShowLongClickDlogTips) {
                        showTip(context, R.string.str_copy_ok);
                    }

                }
            }
        };
        // The single menu string comes from R.string.str_copy, so only item1 is shown.
        showMenuDialog(context, onClickListener, true, ResourceUtil.getString(R.string.str_copy));
    }

    /**
     * One-button message dialog whose confirm finishes the given Activity. isCancl1 decides
     * whether the back key or an outside touch can close it without finishing.
     */
    public static void showSuccessDialog(final Activity context, String msg, boolean isCancl1) {
        // The title is null; the one-button layout shows only the message.
        DialogParams dialogParams = new DialogParams(null, msg, new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.finish();
            }
        });
        showOneButtonDialog(context, dialogParams, isCancl1);
    }

    /**
     * Resolves a string resource, then shows it with the String overload.
     */
    public static void showTip(Context context, int content) {
        String message = ResourceUtil.getString(content);
        showTip(context, message);
    }

    /**
     * Shown as a toast through ToastUtils; no dialog is created.
     */
    public static void showTip(Context context, String message) {
        ToastUtils.showMessage(message);
    }

    /**
     * 显示Dialog
     */
    private static Dialog show(Dialog dialog) {
        // Any exception from show() is printed rather than thrown, and the dialog is returned
        // either way, so callers may get a dialog that never appeared.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    private static Dialog show(Dialog dialog, boolean hasParams) {
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * 隐藏Dialog
     */
    public static void dismiss(Dialog dialog) {
        // A null dialog is a no-op. This is what makes DialogParams.dismiss() safe to call before
        // a dialog was stored.
        if (dialog == null) {
            return;
        }
        // Exceptions from dismiss are swallowed, so calling this twice, or after the window is
        // gone, does not throw.
        try {
            dialog.dismiss();
        } catch (Exception e) {
            // ignore
        }
    }

    //显示图片
    public static void showImageDialog(Context context, String imagePath) {
        // Shows a local image file in a normal_dialog-styled dialog; an outside touch closes it.
        Dialog dialog = new Dialog(context, R.style.normal_dialog);
        dialog.setContentView(R.layout.dialog_img_layout);
        ImageView picImg = (ImageView) dialog.findViewById(R.id.img_dialog_view);
        picImg.setImageURI(Uri.fromFile(new File(imagePath)));
        dialog.setCanceledOnTouchOutside(true);
        DialogUtil.show(dialog);
    }

    /**
     * Set by showProgressDialog and read by both progressComplete overloads. Each
     * showProgressDialog call replaces the reference, so a completion call acts on the most recent
     * dialog only.
     */
    Dialog progressDialog;
    private View progressbar;
    private View iv_complete;
    private TextView show_text;

    /**
     * 显示圆圈等待动画
     */
    public void showProgressDialog(Context context) {
        // Same as the text overload with no custom text, so the layout's default label stays.
        showProgressDialog(context, null);
    }

    /**
     * Builds the progress dialog from a fresh inflated view and keeps its spinner, checkmark and
     * label in fields for progressComplete.
     */
    public void showProgressDialog(Context context, String text) {
        View view = View.inflate(context, R.layout.progress_dialog_layout, null);
        progressbar = view.findViewById(R.id.progressbar);
        iv_complete = view.findViewById(R.id.iv_complete);
        show_text = (TextView) view.findViewById(R.id.show_text);
        // A null or empty text keeps the layout's label.
        if (!TextUtils.isEmpty(text)) {
            show_text.setText(text);
        }
        progressDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        progressDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = progressDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = LayoutParams.WRAP_CONTENT;
        wl.height = LayoutParams.WRAP_CONTENT;
        // Wraps its content and sits at the top of the screen.
        window.setGravity(Gravity.TOP);

        window.setAttributes(wl);
        progressDialog.onWindowAttributesChanged(wl);
        // An outside touch closes the indicator early; progressComplete will still try to update
        // and dismiss it later.
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
    }

    /**
     * 完成等待效果
     */
    public void progressComplete(final String text) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the main thread. The update is posted instead of run inline.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                progressbar.setVisibility(View.GONE);
                iv_complete.setVisibility(View.VISIBLE);
                show_text.setText(text);
                Handler handler = new Handler();
                // The complete state stays visible for 800 ms before the dialog is dismissed.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        progressDialog.dismiss();
                    }
                }, 800);// 0.8秒
            }
        });
    }

    /**
     * 完成等待效果
     */
    public void progressComplete(final String text, final OnProgressDismissListener listener) {

        // Empty text with an existing dialog skips the complete state: it closes at once and
        // notifies the listener synchronously.
        if (TextUtils.isEmpty(text) && progressDialog != null) {
            progressDialog.dismiss();
            if (listener != null) {
                listener.onProgressDismiss();
            }
            return;
        }

        // Otherwise the spinner is swapped for the checkmark and text, then the dialog closes
        // after 800 ms and the listener is called on the handler's thread.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                progressbar.setVisibility(View.GONE);
                iv_complete.setVisibility(View.VISIBLE);
                show_text.setText(text);
                Handler handler = new Handler();
                // The listener runs only after dismiss, so it sees the indicator already closing.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        progressDialog.dismiss();
                        if (listener != null) {
                            listener.onProgressDismiss();
                        }
                    }
                }, 800);// 0.8秒
            }
        });
    }

    /**
     * Called once the progress dialog has been dismissed by progressComplete(text, listener).
     */
    public interface OnProgressDismissListener {
        void onProgressDismiss();
    }

    /**
     * dialog参数
     */
    public static class DialogParams {
        /**
         * Its meaning depends on the builder: a heading in most dialogs, the phone number in the
         * info dialog, and the initial field text in the edit dialog.
         */
        private String title;
        /**
         * Message or prefilled input text. Builders that show it in a TextView treat null as
         * empty.
         */
        private String messageText;

        public void setConfirmText(String confirmText) {
            this.confirmText = confirmText;
        }

        public void setCancelText(String cancelText) {
            this.cancelText = cancelText;
        }

        /**
         * Overrides the confirm label only when non-empty; cancelText works the same way for the
         * cancel label.
         */
        private String confirmText;

        private String cancelText;

        public String getConfirmText() {
            return confirmText;
        }

        public String getCancelText() {
            return cancelText;
        }

        /**
         * Receives the tapped view. Each builder decides which buttons forward here and whether
         * the dialog is already dismissed when it runs.
         */
        private OnClickListener clickListener;
        /**
         * Passed to setOnKeyListener by most centered builders; the menu sheets do not use it.
         */
        private OnKeyListener onKeyListener;
        /**
         * Called when the two spans in the welcome dialog are tapped.
         */
        private MyClickableSpan.SpanClick spanClick1;
        private MyClickableSpan.SpanClick spanClick2;
        /**
         * Attached to the dialog only when non-null, and fires on every dismissal path.
         */
        private OnDismissListener onDismissListener;
        /**
         * Written by the builders; dismiss() and getContent() act on it. Reusing one params object
         * for two dialogs leaves it pointing at the newer one.
         */
        private Dialog dialog;

        /**
         * Menu strings for the sheet and pop-up builders, one per visible slot and read by
         * position.
         */
        private String[] menus;

        public String[] getMenus() {
            return menus;
        }

        public void setMenus(String[] menus) {
            this.menus = menus;
        }

        public DialogParams() {
        }

        /**
         * The most common form: heading, message and a single click listener.
         */
        public DialogParams(String title, String messageText, OnClickListener clickListener) {
            this.title = title;
            this.messageText = messageText;
            this.clickListener = clickListener;
        }

        /**
         * Form used by the welcome dialog, with its two span callbacks.
         */
        public DialogParams(String title, String messageText, OnClickListener clickListener, MyClickableSpan.SpanClick spanClick1, MyClickableSpan.SpanClick spanClick2) {
            this.title = title;
            this.messageText = messageText;
            this.clickListener = clickListener;
            this.spanClick1 = spanClick1;
            this.spanClick2 = spanClick2;
        }

        /**
         * Adds a dismiss listener that fires however the dialog closes.
         */
        public DialogParams(String title, String messageText, OnClickListener clickListener, OnDismissListener onDismissListener) {
            this.title = title;
            this.messageText = messageText;
            this.clickListener = clickListener;
            this.onDismissListener = onDismissListener;
        }

        /**
         * Menu form used by the bottom sheets and pop-up menu; the varargs become the menus array.
         */
        public DialogParams(OnClickListener clickListener, String... menus) {
            this.menus = menus;
            this.clickListener = clickListener;
        }

        public DialogParams(OnClickListener clickListener, OnDismissListener onDismissListener, String... menus) {
            this.menus = menus;
            this.clickListener = clickListener;
            this.onDismissListener = onDismissListener;
        }

        /**
         * Returns this for chaining. It only affects dialogs built after the call, since builders
         * copy the text into views when they run.
         */
        public DialogParams setMsg(String msg) {
            this.messageText = msg;
            return this;
        }

        public DialogParams setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Reads the view with id dialog_content from the stored dialog. In the input dialogs this
         * is the EditText, so the current typed text is returned. Returns "" when no dialog was
         * stored or the layout has no such view.
         */
        public String getContent() {
            if (dialog != null) {
                TextView texttContent = (TextView) dialog.findViewById(R.id.dialog_content);
                if (texttContent != null) {
                    return texttContent.getText().toString();
                }
            }
            return "";
        }

        /**
         * Replaces the listener that receives button taps. It takes effect for dialogs built after
         * the call, because the builders read the field inside their own listeners when tapped.
         */
        public void setConfirmListener(OnClickListener dialogConfirm) {
            this.clickListener = dialogConfirm;
        }

        public MyClickableSpan.SpanClick getSpanClick1() {
            return spanClick1;
        }

        public void setSpanClick1(MyClickableSpan.SpanClick spanClick1) {
            this.spanClick1 = spanClick1;
        }

        public MyClickableSpan.SpanClick getSpanClick2() {
            return spanClick2;
        }

        public void setSpanClick2(MyClickableSpan.SpanClick spanClick2) {
            this.spanClick2 = spanClick2;
        }

        public void setKeyListener(DialogInterface.OnKeyListener keyListener) {
            this.onKeyListener = keyListener;
        }

        /**
         * Delegates to DialogUtil.dismiss, which ignores a null dialog and swallows exceptions.
         */
        public void dismiss() {
            DialogUtil.dismiss(dialog);
        }

    }

    /**
     * 对输入的字数进行限制
     */
    private static class InputlenthLimit implements TextWatcher {
        /**
         * Watches one EditText and rejects any edit that takes its length past limitLen, restoring
         * the text from before that edit.
         */
        private Context mContext;
        private EditText mEditText;
        private int limitLen;
        /**
         * Snapshot of the text before the latest change, taken in beforeTextChanged.
         */
        private String temp = "";

        public InputlenthLimit(Context context, EditText editText, int limit) {
            mContext = context;
            mEditText = editText;
            limitLen = limit;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Called before every change, including the revert done in afterTextChanged, so the
            // snapshot is refreshed each time.
            temp = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example with limit 24: a 23-character text plus a 5-character paste gives 28 > 24,
            // so a toast is shown and the text reverts to the 23-character snapshot. The revert
            // itself fires the watcher again, but 23 is within the limit, so it stops there.
            int number = s.toString().length();
            int selectionStart = mEditText.getSelectionStart();
            int selectionEnd = mEditText.getSelectionEnd();
            // 超出长度时提示并恢复为修改前的内容
            if (number - limitLen > 0) {
                ToastUtils.showMessage(mContext.getString(R.string.max_length_limit));
                // The whole content is replaced with the snapshot rather than trimmed, so an
                // over-long paste is discarded entirely. A limit of 0 rejects every non-empty
                // edit.
                s.replace(0, s.length(), temp);
            }
        }
    }

    /**
     * Receives the absolute path of the saved signature JPEG, and only after the image was
     * written.
     */
    public interface OnSignSuccessListener {
        void onSignSuccess(String picPath);
    }
}
