/*
 * Holds the LiveData streams that the recording screens observe: volume level, recording file
 * list, a pair of longs, the latest recognized text and a file's text. Every update uses
 * postValue, so callers may be on any thread, and observers receive values on the main thread. The
 * constructor posts a first file list, an empty message and an empty text.
 */
package com.bellatix.iaudio.ui.sbs;

import androidx.lifecycle.MutableLiveData;

import com.bellatix.iaudio.BaseViewModel;
import com.bellatix.iaudio.utils.FileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AiRecordsViewModel extends BaseViewModel {
    private final MutableLiveData<Integer> mutableVolume;
    private final MutableLiveData<List<File>> mutableFileList;
    private final MutableLiveData<List<Long>> mutableLongList;
    private final MutableLiveData<String> mutableMessage;
    private final MutableLiveData<String> mutableText;

    public AiRecordsViewModel() {
        mutableVolume = new MutableLiveData<>();
        mutableFileList = new MutableLiveData<>();
        mutableLongList = new MutableLiveData<>();
        mutableMessage = new MutableLiveData<>();
        mutableText = new MutableLiveData<>();

        updateFileList();
        updateMessage("");
        updateText("");
    }

    public void updateVolume(int volume) {
        mutableVolume.postValue(volume);
    }

    public void updateFileList() {
        // Runs FileUtil.searchFile(1) again on each call and posts the result; the activity calls
        // this to refresh after a session ends.
        mutableFileList.postValue(FileUtil.searchFile(1));
    }

    /**
     * Posts a two-element list holding gatt first and thread second.
     */
    public synchronized void updateLongList(long gatt, long thread) {
        List<Long> longList = new ArrayList<>();
        longList.add(gatt);
        longList.add(thread);

        mutableLongList.postValue(longList);
    }

    public void updateMessage(String message) {
        mutableMessage.postValue(message);
    }

    /**
     * Reads the file at path and posts its lines joined without line breaks. An empty path posts
     * an empty string, and a read error posts whatever was read before it.
     */
    public void updateText(String path) {
        StringBuilder stringBuilder = new StringBuilder();

        if (!path.isEmpty()) {
            try (
                    BufferedReader reader = new BufferedReader(new FileReader(path))
            ) {
                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        mutableText.postValue(stringBuilder.toString());
    }

    public MutableLiveData<Integer> getVolume() {
        return mutableVolume;
    }

    public MutableLiveData<List<File>> getFiles() {
        return mutableFileList;
    }

    public MutableLiveData<List<Long>> getLongs() {
        return mutableLongList;
    }

    public MutableLiveData<String> getMessage() {
        return mutableMessage;
    }

    public MutableLiveData<String> getText() {
        return mutableText;
    }
}
