/*
 * The states an attached file's upload can be in: done, failed, waiting to upload, or in progress.
 */
package com.eltaren.dealersApp.jetpack.features.data.models

enum class FileUploadStatus { Uploaded, Fail,ToUpload,Uploading }
