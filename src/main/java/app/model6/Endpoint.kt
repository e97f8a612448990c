/*
 * Endpoint is an abstract Parcelable base. Its only shown subclass, TypedEndpoint, holds a title,
 * a subtitle and a ColorPalette kind. TypedEndpoint writes these as three strings, and its creator
 * reads them back in the same order.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable
import app.category.ColorPalette

abstract class Endpoint():Parcelable {
  data class TypedEndpoint( val title:String?, val subtitle:String?, val kind: ColorPalette?):Endpoint(){
      override fun describeContents() = 0

      override fun toString(): String {
          return "██"
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeString(title)
          dest.writeString(subtitle)
            // kind must be non-null when writing; its constant name is stored and rebuilt by
            // ColorPalette.valueOf on reading.
            dest.writeString(kind!!.name)
      }

      companion object {

          @JvmField
          val CREATOR: Parcelable.Creator<TypedEndpoint> = TypedEndpointCreator()
      }

      class TypedEndpointCreator: Parcelable.Creator<TypedEndpoint>{
          override fun createFromParcel(source: Parcel): TypedEndpoint = TypedEndpoint(source.readString(),source.readString(),ColorPalette.valueOf(source.readString()!!))
          override fun newArray(size: Int) = arrayOfNulls<TypedEndpoint>(size)
      }

    }

}
