/*
 * Data binding mapper for this module: it maps no layouts of its own and lists the mappers of the
 * libraries it depends on. With nothing added to LAYOUT_IDS, every lookup falls through to null.
 */
package com.pririnix.cgs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

   @Override
   public List collectDependencies() {
      // The framework also consults these mappers, so bindings from the base adapters and the
      // image picker library can still be found.
      ArrayList list = new ArrayList(2);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      list.add(new com.app.imagepickerlibrary.DataBinderMapperImpl());
      return list;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // SparseIntArray.get returns 0 for a missing key, so an unregistered layout returns null.
      int localId = LAYOUT_IDS.get(layoutId);
      if(localId <= 0) {
         return null;
      } else if(view.getTag() == null) {
         // A registered layout whose root view has no tag is rejected; a tagged one still gets
         // null, since no binding class is built here.
         throw new RuntimeException("view must have a tag");
      } else {
         return null;
      }
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // A null or empty array returns null before any lookup, so views[0] is only read when it
      // exists.
      if(views != null && views.length != 0) {
         if(LAYOUT_IDS.get(layoutId) <= 0) {
            return null;
         } else if(views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
         } else {
            return null;
         }
      } else {
         return null;
      }
   }

   @Override
   public int getLayoutId(String tag) {
      // No layout of this app uses data binding, so no tag maps to a layout.
      return 0;
   }

   @Override
   public String convertBrIdToString(int id) {
      // No BR ids are known to this mapper, so none can be turned into a name.
      return null;
   }
}
