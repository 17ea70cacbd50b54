/*
 * Counts how often a set of strings appears in a per-process file and reports the result as a
 * TRCUtils status code over the CounterService binder. onBind stores the file path pattern and the
 * search strings from the binding intent in fields. getValue later fills the pattern with this
 * process's pid, reads the file line by line and maps the match count to DETECTED, NOT_DETECTED or
 * ERROR.
 */
package com.talnora.fpl.ita.secu.bw.client.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;
import android.util.Log;

import com.talnora.fpl.ita.secu.bw.client.CounterService;
import com.talnora.fpl.ita.secu.bw.client.trc.TRCUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

public class IsolatedService extends Service {
    private String[] searchStrings = null;
    private String pathPattern = null;


    @Override
    public IBinder onBind(Intent intent) {
        // first entry is the file path pattern, the others are the strings to search for
        String[] extras = intent.getStringArrayExtra("isolatedServiceStrings");
        // A pattern plus at least one search string is needed. Otherwise the fields keep their
        // earlier values, which are null until a bind has brought valid extras.
        if (extras != null && extras.length > 1) {
            this.pathPattern = extras[0];
            this.searchStrings = Arrays.copyOfRange(extras, 1, extras.length);
        }
        return binder;
    }


    private final CounterService.Stub binder = new CounterService.Stub() {
        @Override
        public int getValue() {
            // Reached when no valid extras have arrived yet, so the caller gets ERROR instead of a
            // read being attempted.
            if (pathPattern == null || searchStrings == null) {
                Log.e("IsolatedService","Strings are not defined");
                return TRCUtils.BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__ERROR;
            }
            int totalMatches = 0;
            int pid = Process.myPid();
            // The pattern is a format template whose single argument is this process's pid.
            String filePath = String.format(pathPattern, pid);
            int detectionStatus = TRCUtils.BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__NOT_DETECTED;
            File statusFile = new File(filePath);
            try (FileInputStream fis = new FileInputStream(statusFile)) {
                try (BufferedReader br = new BufferedReader(new InputStreamReader(fis))) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        for (String searchString : searchStrings) {
                            // Each search string counts once for every line that contains it, so
                            // one line can add several matches.
                            if (line.contains(searchString)) {
                                totalMatches++;
                            }
                        }
                    }
                    // A single match still gives NOT_DETECTED; two or more matches, for example
                    // one line holding two of the strings, give DETECTED.
                    if (totalMatches > 1) {
                        detectionStatus = TRCUtils.BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__DETECTED;
                    }

                }
            } catch (Exception e) {
                // Any read failure, such as a missing file, gives the ERROR code.
                Log.e("IsolatedService", "Error : ", e);
                detectionStatus = TRCUtils.BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__ERROR;
            }
            return detectionStatus;
        }
    };
}
