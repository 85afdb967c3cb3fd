/*
 * Holds the parameters parsed from a deep link, each a non-null string defaulting to empty except
 * sort, which starts as "0".
 */
package app.deeplink

class FirebaseData {
    var paramActionType: String = ""
    var contentId: String=""
    var sort: String ="0"
    var videoId: String = ""
    var channelId: String=""
    var scheduleId: String=""
    var messageId: String=""
    var type: String=""
    var assetId: String=""

    override fun toString(): String {
        return "FirebaseData(paramActionType='$paramActionType', contentId='$contentId', sort='$sort', videoId='$videoId', channelId='$channelId', scheduleId='$scheduleId', messageId='$messageId', type='$type')"
    }
}
