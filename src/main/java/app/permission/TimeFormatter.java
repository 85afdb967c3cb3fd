package app.permission;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats times using the device's default time zone.
 */
public class TimeFormatter {

    // Method to get the current time in HH:mm:ss format
    public static String currentTime() {
        // Get the current date and time
        Date currentDate = new Date();

        // Define the format for hours, minutes, and seconds
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");

        // Format the current date and time
        return dateFormat.format(currentDate);
    }

    // Method to get the elapsed time since a given timestamp in HH:mm:ss format
    public static String elapsedTime(long timestamp) {
        // Get the current date and time
        Date currentDate = new Date();

        // Get the time difference between the current time and the given timestamp
        long timeDifference = currentDate.getTime() - timestamp;

        // Convert the time difference (milliseconds) into hours, minutes, and seconds
        Date elapsedDate = new Date(timeDifference);

        // Define the format for displaying the elapsed time
        SimpleDateFormat elapsedTimeFormat = new SimpleDateFormat("HH:mm:ss");

        // Format the elapsed time
        return elapsedTimeFormat.format(elapsedDate);
    }
}
