package com.eltaren.dealersApp.jetpack.features.data.service;

import java.io.File;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.placeholders.DefaultPlaceholdersProcessor;

/**
 * The library's placeholders plus "[[FILENAME]]", the name of the uploaded file, which the
 * notification titles of UploadConfig use.
 */
public class CustomPlaceholdersProcessor extends DefaultPlaceholdersProcessor {

    @Override
    public String processPlaceholders(String message, UploadInfo uploadInfo) {
        String fileName = uploadInfo.getFiles() == null || uploadInfo.getFiles().isEmpty() ? ""
                : new File(uploadInfo.getFiles().get(0).getPath()).getName();
        return super.processPlaceholders(message, uploadInfo).replace("[[FILENAME]]", fileName);
    }
}
