/*
 * Turns a layout resource ID and the root view inflated from it into the matching binding object,
 * for the nineteen cast dialog layouts listed here. Ten layouts are mobile and nine are tablet,
 * and the connecting dialog has only a mobile form. A layout ID is first turned into a small code
 * by layoutIdToCode. A switch on that code then checks the root view's tag against the expected
 * tag string before it builds the binding. LayoutIdLookup does the reverse, from tag to layout ID,
 * and BrIdLookup turns binding-variable IDs into names, while layouts not listed here give null or
 * 0, leaving them to the mappers from collectDependencies.
 */
package com.tellato.cast;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cast.binding.AddMediaBinding;
import app.cast.binding.AddMediaListBinding;
import app.cast.binding.ConnectDeviceBinding;
import app.cast.binding.PlayerControlBinding;
import app.cast.binding.DescDisconnectBinding;
import app.cast.binding.LoadingTitleBinding;
import app.cast.binding.MessageDisconnectBinding;
import app.cast.binding.PlaylistBinding;
import app.cast.binding.RecyclerListBinding;
import app.cast.binding.VolumeControlBinding;
import app.cast.binding.ControlMenuBinding;
import app.cast.binding.MediaItemBinding;
import app.cast.binding.MediaListBinding;
import app.cast.binding.ConnectedDialogBinding;
import app.cast.binding.NoMediaDialogBinding;
import app.cast.binding.DisconnectBinding;
import app.cast.binding.RightContainerBinding;
import app.cast.binding.RecyclerDialogBinding;
import app.cast.binding.VolumeSeekBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource ID to a code from 1 to 19 for the switch in getDataBinder. Codes
   * start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0 means the
   * layout is not one of these.
   */
  public static final SparseIntArray layoutIdToCode;

  static {
    // The capacity of 19 matches the entries put below. Adding a layout means adding an entry
    // here, a case in getDataBinder and a tag in LayoutIdLookup, all under the same layout name.
    layoutIdToCode = new SparseIntArray(19);
    layoutIdToCode.put(R.layout.cast_mobile_dialog_add_media, 1);
    layoutIdToCode.put(R.layout.cast_mobile_dialog_add_media_list, 2);
    layoutIdToCode.put(R.layout.cast_mobile_dialog_connect_device, 3);
    layoutIdToCode.put(R.layout.cast_mobile_dialog_connected, 4);
    layoutIdToCode.put(R.layout.cast_mobile_dialog_connected_no_media, 5);
    layoutIdToCode.put(R.layout.cast_mobile_dialog_connecting, 6);
    layoutIdToCode.put(R.layout.cast_mobile_dialog_disconnect, 7);
    layoutIdToCode.put(R.layout.cast_mobile_dialog_media_list, 8);
    layoutIdToCode.put(R.layout.cast_mobile_dialog_setting_player, 9);
    layoutIdToCode.put(R.layout.cast_mobile_dialog_setting_volumn, 10);
    layoutIdToCode.put(R.layout.cast_tablet_dialog_add_media, 11);
    layoutIdToCode.put(R.layout.cast_tablet_dialog_add_media_list, 12);
    layoutIdToCode.put(R.layout.cast_tablet_dialog_connect_device, 13);
    layoutIdToCode.put(R.layout.cast_tablet_dialog_connected, 14);
    layoutIdToCode.put(R.layout.cast_tablet_dialog_connected_no_media, 15);
    layoutIdToCode.put(R.layout.cast_tablet_dialog_disconnect, 16);
    layoutIdToCode.put(R.layout.cast_tablet_dialog_media_list, 17);
    layoutIdToCode.put(R.layout.cast_tablet_dialog_setting_player, 18);
    layoutIdToCode.put(R.layout.cast_tablet_dialog_setting_volumn, 19);
  }

  /**
   * Returns two further mappers, the data binding base adapters one and the one from
   * com.chad.library, created anew on every call, so that layouts and IDs unknown here can be
   * resolved by them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the ID up in BrIdLookup. Only 0 is registered, giving "_all", and SparseArray.get
   * returns null for every other ID.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpBri = BrIdLookup.brIdToName.get(localId);
    return tmpBri;
  }

  /**
   * The lookup has two steps: the layout ID picks a case, and that case then requires the view's
   * tag to equal "layout/<name>_0" for the same layout. For example,
   * R.layout.cast_mobile_dialog_connected gives code 4, and a view tagged
   * "layout/cast_mobile_dialog_connected_0" yields a PlayerControlBinding. The same view with any
   * other tag throws an IllegalArgumentException that includes the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // Codes are positive only for listed layouts, so an unknown ID skips straight to the null
    // return and the view's tag is never read.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // This check runs before the switch, so a listed layout whose root view has no tag fails
      // with a RuntimeException rather than the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/cast_mobile_dialog_add_media_0".equals(tag)) {
            return new AddMediaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cast_mobile_dialog_add_media is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/cast_mobile_dialog_add_media_list_0".equals(tag)) {
            return new AddMediaListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cast_mobile_dialog_add_media_list is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/cast_mobile_dialog_connect_device_0".equals(tag)) {
            return new ConnectDeviceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cast_mobile_dialog_connect_device is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/cast_mobile_dialog_connected_0".equals(tag)) {
            return new PlayerControlBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cast_mobile_dialog_connected is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/cast_mobile_dialog_connected_no_media_0".equals(tag)) {
            return new DescDisconnectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cast_mobile_dialog_connected_no_media is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/cast_mobile_dialog_connecting_0".equals(tag)) {
            return new LoadingTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cast_mobile_dialog_connecting is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/cast_mobile_dialog_disconnect_0".equals(tag)) {
            return new MessageDisconnectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cast_mobile_dialog_disconnect is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/cast_mobile_dialog_media_list_0".equals(tag)) {
            return new PlaylistBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cast_mobile_dialog_media_list is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/cast_mobile_dialog_setting_player_0".equals(tag)) {
            return new RecyclerListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cast_mobile_dialog_setting_player is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/cast_mobile_dialog_setting_volumn_0".equals(tag)) {
            return new VolumeControlBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cast_mobile_dialog_setting_volumn is invalid. Received: " + tag);
        }
        // Codes 11 to 19 cover the tablet layouts. Callers receive the class constructed in each
        // case, so changing the root of one of these layouts means keeping its case, tag string
        // and binding class in step.
        case  11: {
          if ("layout/cast_tablet_dialog_add_media_0".equals(tag)) {
            return new ControlMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cast_tablet_dialog_add_media is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/cast_tablet_dialog_add_media_list_0".equals(tag)) {
            return new MediaItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cast_tablet_dialog_add_media_list is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/cast_tablet_dialog_connect_device_0".equals(tag)) {
            return new MediaListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cast_tablet_dialog_connect_device is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/cast_tablet_dialog_connected_0".equals(tag)) {
            return new ConnectedDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cast_tablet_dialog_connected is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/cast_tablet_dialog_connected_no_media_0".equals(tag)) {
            return new NoMediaDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cast_tablet_dialog_connected_no_media is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/cast_tablet_dialog_disconnect_0".equals(tag)) {
            return new DisconnectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cast_tablet_dialog_disconnect is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/cast_tablet_dialog_media_list_0".equals(tag)) {
            return new RightContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cast_tablet_dialog_media_list is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/cast_tablet_dialog_setting_player_0".equals(tag)) {
            return new RecyclerDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cast_tablet_dialog_setting_player is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/cast_tablet_dialog_setting_volumn_0".equals(tag)) {
            return new VolumeSeekBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cast_tablet_dialog_setting_volumn is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIdToCode has no entry for layoutId, since each of the nineteen cases
    // either returns or throws.
    return null;
  }

  /**
   * Does the reverse of the tag check in getDataBinder, turning a root-view tag such as
   * "layout/cast_tablet_dialog_disconnect_0" into R.layout.cast_tablet_dialog_disconnect.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without a lookup, and an unknown tag also ends as 0 below, so callers
    // cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.tagToLayoutId.get(tag);
    // The null test must come before unboxing, because HashMap.get returns null for a missing key
    // and unboxing null would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This form handles a layout inflated into several root views, and only the first view's tag is
   * examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a listed layout the first view must carry a tag, or a RuntimeException is thrown. A
      // tagged first view, like an unlisted layout, goes on to the null return, so no binding
      // object is built in this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the tag-to-layout table read by getLayoutId. Its keys are the same strings that the
   * switch in getDataBinder compares against, so both must change together.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      // The capacity of 19 gives one entry for each layout in layoutIdToCode.
      tagToLayoutId = new HashMap<String, Integer>(19);
      tagToLayoutId.put("layout/cast_mobile_dialog_add_media_0", R.layout.cast_mobile_dialog_add_media);
      tagToLayoutId.put("layout/cast_mobile_dialog_add_media_list_0", R.layout.cast_mobile_dialog_add_media_list);
      tagToLayoutId.put("layout/cast_mobile_dialog_connect_device_0", R.layout.cast_mobile_dialog_connect_device);
      tagToLayoutId.put("layout/cast_mobile_dialog_connected_0", R.layout.cast_mobile_dialog_connected);
      tagToLayoutId.put("layout/cast_mobile_dialog_connected_no_media_0", R.layout.cast_mobile_dialog_connected_no_media);
      tagToLayoutId.put("layout/cast_mobile_dialog_connecting_0", R.layout.cast_mobile_dialog_connecting);
      tagToLayoutId.put("layout/cast_mobile_dialog_disconnect_0", R.layout.cast_mobile_dialog_disconnect);
      tagToLayoutId.put("layout/cast_mobile_dialog_media_list_0", R.layout.cast_mobile_dialog_media_list);
      tagToLayoutId.put("layout/cast_mobile_dialog_setting_player_0", R.layout.cast_mobile_dialog_setting_player);
      tagToLayoutId.put("layout/cast_mobile_dialog_setting_volumn_0", R.layout.cast_mobile_dialog_setting_volumn);
      tagToLayoutId.put("layout/cast_tablet_dialog_add_media_0", R.layout.cast_tablet_dialog_add_media);
      tagToLayoutId.put("layout/cast_tablet_dialog_add_media_list_0", R.layout.cast_tablet_dialog_add_media_list);
      tagToLayoutId.put("layout/cast_tablet_dialog_connect_device_0", R.layout.cast_tablet_dialog_connect_device);
      tagToLayoutId.put("layout/cast_tablet_dialog_connected_0", R.layout.cast_tablet_dialog_connected);
      tagToLayoutId.put("layout/cast_tablet_dialog_connected_no_media_0", R.layout.cast_tablet_dialog_connected_no_media);
      tagToLayoutId.put("layout/cast_tablet_dialog_disconnect_0", R.layout.cast_tablet_dialog_disconnect);
      tagToLayoutId.put("layout/cast_tablet_dialog_media_list_0", R.layout.cast_tablet_dialog_media_list);
      tagToLayoutId.put("layout/cast_tablet_dialog_setting_player_0", R.layout.cast_tablet_dialog_setting_player);
      tagToLayoutId.put("layout/cast_tablet_dialog_setting_volumn_0", R.layout.cast_tablet_dialog_setting_volumn);
    }
  }
  /**
   * Holds the table of binding-variable names read by convertBrIdToString.
   */
  public static class BrIdLookup {
    public static final SparseArray<String> brIdToName;

    static {
      brIdToName = new SparseArray<String>(1);
      // ID 0 is the only entry, named "_all", and it is what convertBrIdToString returns for 0.
      brIdToName.put(0, "_all");
    }
  }
}
