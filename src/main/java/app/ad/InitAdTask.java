/*
 * Calls the ad API's setup off the main thread and logs the returned element back on the main
 * thread. It does nothing further when the task was cancelled or the result is null.
 */
package app.ad;

import android.os.AsyncTask;

import com.tellato.xmedia.acpi.ADApi;
import com.tellato.xmedia.elements.ReturnADElement;

import player.Logger;

public class InitAdTask extends AsyncTask<Void, Void, ReturnADElement> {

    @Override
    public ReturnADElement doInBackground(Void... voids) {
        // A task cancelled before it begins skips the network call entirely.
        if (isCancelled()) {
            return null;
        }

        ADApi adApi = new ADApi();
        return adApi.initADApi();
    }

    @Override
    public void onPostExecute(ReturnADElement returnADElement) {
        if (isCancelled() || returnADElement == null) {
            return;
        }
        Logger.log("InitAdTask", returnADElement.toString());
        super.onPostExecute(returnADElement);
    }
}
