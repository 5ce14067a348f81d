/*
 * Describes one file attached to a post, either a remote URL or a local file, with its upload
 * status, progress, featured flag and position in the list.
 */
package com.eltaren.dealersApp.jetpack.features.data.models

import java.io.File
import kotlin.random.Random

data class AddPostFile(
    var id: String? = null,
    /**
     * either url or local file path
     */
    var path: String? = null,
    var originalPath: String? = null,
    val fileType: String? = null,
    val file: File? = null,
    var fileUploadStatus: FileUploadStatus? = null,
    var progress: Float = 0f,
    var isFeatured: Boolean? = null,
    var position: Int? = null

) {
    /**
     * Any path not starting with "http" counts as local, and so does a null path, because the
     * elvis gives false and the negation turns it into true.
     */
    fun isLocal(): Boolean {
        return !(path?.startsWith("http") ?: false)
    }

    override fun hashCode(): Int {
        return Random.nextInt()
    }

    override fun equals(other: Any?): Boolean {
        return false
    }


}
