/*
 * Abstract binding for a favourites row that holds a check box, the item layout, a rounded cover
 * image and a title, plus the content item that a concrete subclass assigns in setContent. The
 * views arrive already resolved through the constructor and stay fixed for the life of the
 * binding, because the fields are final.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.network.bean.FavoritesData;

public abstract class FavoriteItemBinding extends ViewDataBinding {

   public final CheckBox checkBox;

   public final ConstraintLayout itemLayout;

   public final RoundedImageView coverImage;

   public final TextView titleText;

   /**
    * Declared for setContent to fill; it holds null until a value is stored.
    */
   public FavoritesData.Content mContent;

   public FavoriteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
       CheckBox checkBox, ConstraintLayout itemLayout, RoundedImageView coverImage,
       TextView titleText) {
     super(_bindingComponent, _root, _localFieldCount);
     this.checkBox = checkBox;
     this.itemLayout = itemLayout;
     this.coverImage = coverImage;
     this.titleText = titleText;
   }

   public abstract void setContent(@Nullable FavoritesData.Content content);
 }
