package com.alnora.network.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

/**
 * One page of the device's messages; a Message travels to the detail screen as a Parcelable extra.
 */
@Keep
data class NotificationData(
    val messages: List<Message>?,
    val pageCount: Int,
    val description: String,
    val resultCode: Int
) {
    @Keep
    data class Message(
        val id: String?,
        val title: String?,
        val content: String?,
        val createDate: String?,
        val createTime: Long,
        val showType: String?,
        val msgType: String?,
        val notificationInfo: NotificationInfo?
    ) : Parcelable {
        /**
         * Reads in exactly the order writeToParcel writes; changing one order without the other
         * shifts every field after it.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readLong(), parcel.readString(), parcel.readString(),
            parcel.readSerializable() as NotificationInfo?
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
            parcel.writeString(content)
            parcel.writeString(createDate)
            parcel.writeLong(createTime)
            parcel.writeString(showType)
            parcel.writeString(msgType)
            // NotificationInfo is Serializable, not Parcelable; a null info is written and read
            // back as null.
            parcel.writeSerializable(notificationInfo)
        }

        /**
         * 0: none of the fields is a file descriptor.
         */
        override fun describeContents(): Int = 0

        /**
         * The companion must be named CREATOR: Android looks up the static CREATOR field to
         * rebuild a Message.
         */
        companion object CREATOR : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message = Message(parcel)
            override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
        }
    }

    /**
     * Where a message leads: a VOD title (contentId, sort) or a live channel (channelId,
     * scheduleId).
     */
    @Keep
    data class NotificationInfo(
        val type: String?,
        val contentId: String?,
        val sort: String?,
        val channelId: String?,
        val scheduleId: String?
    ) : Serializable
}
