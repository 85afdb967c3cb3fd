/*
 * Abstract binding for a PIN entry dialog. It holds the title, the description, the phone and PIN
 * edit fields, the area text, the get-PIN and confirm buttons, and an included top-container
 * binding. The Dialog set through setDialog is its one variable, which PinDialogBindingImpl passes
 * on to topContainer. The views are fixed at construction in final fields.
 */
package app.databinding;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.DialogTopContainerBinding;

public abstract class PinDialogBinding extends ViewDataBinding {

   public final TextView confirmButton;

   public final TextView descriptionText;

   public final TextView dialogTitle;

   public final EditText phoneEdit;

   public final EditText pinEdit;

   public final TextView getPinButton;

   public final LinearLayout phoneItem;

   /**
    * A nested binding for an included layout rather than a view; PinDialogBindingImpl runs its
    * bindings as part of its own pass.
    */
   public final DialogTopContainerBinding topContainer;

   public final TextView areaText;

   /**
    * Null until setDialog is called; it is forwarded to topContainer when bindings run.
    */
   public Dialog mDialog;

   public PinDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
       TextView confirmButton, TextView descriptionText, TextView dialogTitle, EditText phoneEdit,
       EditText pinEdit, TextView getPinButton, LinearLayout phoneItem,
       DialogTopContainerBinding topContainer, TextView areaText) {
     super(_bindingComponent, _root, _localFieldCount);
     this.confirmButton = confirmButton;
     this.descriptionText = descriptionText;
     this.dialogTitle = dialogTitle;
     this.phoneEdit = phoneEdit;
     this.pinEdit = pinEdit;
     this.getPinButton = getPinButton;
     this.phoneItem = phoneItem;
     this.topContainer = topContainer;
     this.areaText = areaText;
   }

   public abstract void setDialog(@Nullable Dialog dialog);
 }
