package app.errorlog;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import com.facebook.internal.instrument.InstrumentUtility;

/**
 * One error record, saved as its own JSON file through InstrumentUtility. The file name is built from
 * the creation time in seconds.
 */
public final class ErrorLog {

    public String fileName;

    public Long timestamp;

    public String message;

    public ErrorLog(String message) {
        // Whole seconds since the epoch. For example, 1700000000123 ms becomes 1700000000, so two
        // logs made in the same second get the same file name.
        this.timestamp = System.currentTimeMillis() / 1000;
        this.message = message;
        this.fileName =
                new StringBuffer()
                        .append("error_log_")
                        .append(this.timestamp)
                        .append(".json")
                        .toString();
    }

    /**
     * Reads a saved log back by its file name only, so the file is looked up by name in
     * InstrumentUtility. If nothing is read, timestamp and message stay null and isValid() is false.
     */
    public ErrorLog(File file) {
        this.fileName = file.getName();
        JSONObject jsonObject = InstrumentUtility.readFile(fileName, true);
        if (jsonObject != null) {
            // A missing "timestamp" key gives 0, not null, so such a record still counts as valid
            // once it has a message.
            this.timestamp = jsonObject.optLong("timestamp", 0);
            this.message = jsonObject.optString("error_message", null);
        }
    }

    public void delete() {
        InstrumentUtility.deleteFile(fileName);
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            // A null timestamp leaves the key out, while a null message is still passed to put.
            if (timestamp != null) {
                json.put("timestamp", timestamp);
            }

            json.put("error_message", message);
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    /**
     * Orders newest first, because it compares that to this. When this has no timestamp it always
     * sorts first, even if both timestamps are null.
     */
    public int compareByTimestamp(ErrorLog that) {
        if (this.timestamp == null) return -1;
        if (that.timestamp == null) return 1;
        return that.timestamp.compareTo(this.timestamp);
    }

    public boolean isValid() {
        return message != null && timestamp != null;
    }

    /**
     * Only complete records are written, so a log with no message or time never reaches the store.
     */
    public void save() {
        if (isValid()) {
            InstrumentUtility.writeFile(fileName, toString());
        }
    }

    @Override
    public String toString() {
        JSONObject json = toJson();
        if (json != null) {
            return json.toString();
        } else {
            return null;
        }
    }
}
