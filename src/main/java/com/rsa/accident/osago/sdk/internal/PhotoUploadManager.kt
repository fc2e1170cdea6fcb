/*
 * Validates, stores and uploads the photos of an accident draft, keeping the image files (through
 * PhotoStorage) and their metadata records (through DraftRepository) in step. Capture runs through
 * processProtectedPhoto or processUnprotectedPhoto: validate the params, delete any existing photo
 * for the same type, owner and id, compress and save, check the limits, then record the metadata.
 * Photos are found by that same triple of type, generalized owner and id. uploadPendingPhotos
 * later sends records that have no server guid, and submitAccidentScheme sends the stored scheme
 * photo through EpguService.
 */
package com.rsa.accident.osago.sdk.internal

import android.net.Uri
import com.rsa.accident.osago.sdk.internal.domain.model.Draft
import com.rsa.accident.osago.sdk.internal.domain.model.LocalPhotoInfo
import com.rsa.accident.osago.sdk.internal.domain.model.LocationDescriptor
import com.rsa.accident.osago.sdk.internal.domain.model.PhotoType
import com.rsa.accident.osago.sdk.publicclasses.AccidentSchemeParams
import com.rsa.accident.osago.sdk.publicclasses.DamageParams
import com.rsa.accident.osago.sdk.publicclasses.OtherParams
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType
import com.rsa.accident.osago.sdk.publicclasses.PhotoParams
import com.rsa.accident.osago.sdk.publicclasses.ProtectedPhotoParams
import com.rsa.accident.osago.sdk.publicclasses.UnprotectedPhotoParams
import java.io.File
import java.util.UUID

internal class PhotoUploadManager(
    private val photoConfig: PhotoConfig,
    private val photoService: PhotoStorage,
    private val locationService: LocationService,
    private val aisService: AisService,
    private val draftRepository: DraftRepository,
    private val epguService: EpguService
) {

    suspend fun uploadPendingPhotos(correlationId: CorrelationId) {
        // A missing user id fails the call before any photo is read or uploaded.
        val draftId = draftRepository.getUserId() ?: throw SdkErrorException(CommonErrorCodes.MISSING_DATA)
        draftRepository.loadLocalPhotos().forEach { photo ->
            if (photo.serverGuid == null && photo.photoType != PhotoType.ACCIDENT_SCHEME) {
                val bytes = photoService.loadPhoto(photo.relativePath)
                // The upload name is the last path segment plus ".jpg", so "photos/abc" becomes
                // "abc.jpg".
                val fileName = "${photo.relativePath.substringAfterLast(File.separatorChar)}.jpg"
                val serverGuid = aisService.uploadPhoto(correlationId, draftId, bytes, fileName)
                draftRepository.setServerGuid(serverGuid, photo.photoId)
            }
        }
    }

    suspend fun loadPhotoBytes(params: PhotoParams): ByteArray {
        val photo = draftRepository.loadLocalPhotos().firstOrNull {
            it.photoType == params.toPhotoType() && it.owner == params.generalizedOwner && it.id == params.id
        } ?: throw SdkErrorException(PhotoNotFoundCodes.PHOTO_NOT_FOUND)
        return photoService.loadPhoto(photo.relativePath)
    }

    suspend fun deletePhoto(params: PhotoParams) {
        val owner = params.generalizedOwner
        val photo = draftRepository.loadLocalPhotos().firstOrNull {
            it.owner == owner && it.photoType == params.toPhotoType() && it.id == params.id
        } ?: return
        draftRepository.deletePhoto(photo.photoId)
        photoService.deletePhoto(photo.relativePath)
    }

    suspend fun saveAccidentScheme(
        params: AccidentSchemeParams,
        photo: Uri
    ): ByteArray {
        // Only file Uris that have a path are accepted; any other scheme fails with INVALID_INPUT.
        val path = if (photo.scheme == "file" && photo.path != null) {
            photo.path!!
        } else {
            throw SdkErrorException(ValidationErrorCodes.INVALID_INPUT)
        }
        val bytes = try {
            File(path).readBytes()
        } catch (e: Throwable) {
            throw SdkErrorException(ValidationErrorCodes.INVALID_INPUT)
        }
        // A location failure is kept as a Result and rethrown by getOrThrow inside
        // processProtectedPhoto, after validation and after the previous scheme photo has been
        // deleted.
        val location = runCatching { locationService.getLocation() }
        return processProtectedPhoto(params, bytes, 0, location)
    }

    suspend fun submitAccidentScheme(correlationId: CorrelationId) {
        val draft = draftRepository.loadDraft()
        // A null participant type counts as A, and only participant A submits the scheme; any
        // other type returns without doing anything.
        if ((draft.participantType ?: ParticipantType.A) != ParticipantType.A) {
            return
        }

        draftRepository.getUserId() ?: throw SdkErrorException(CommonErrorCodes.MISSING_DATA)
        val schemePhoto = draftRepository.loadLocalPhotos()
            .firstOrNull { it.photoType == PhotoType.ACCIDENT_SCHEME }
            ?: throw SdkErrorException(DraftErrorCode.MISSING_DRAFT_DATA)
        val schemeBytes = photoService.loadPhoto(schemePhoto.relativePath)
        // The order id is checked only after the scheme photo has been loaded.
        val orderId = draft.orderId ?: throw SdkErrorException(DraftErrorCode.MISSING_DRAFT_DATA)
        epguService.uploadFile(orderId, correlationId, schemeBytes, draft.isOneDevice)
    }

    suspend fun processProtectedPhoto(
        params: ProtectedPhotoParams,
        photo: ByteArray,
        rotation: Int,
        location: Result<LocationDescriptor>
    ): ByteArray {
        // Validation runs before any deletion or write, so bad input leaves the stored photos
        // untouched. An OtherParams comment must be 1 to 200 characters long.
        when (params) {
            is DamageParams -> with(Draft) { params.detail.validateDetail() }
            is OtherParams -> {
                if (params.comment.isEmpty() || params.comment.length > 200) {
                    throw SdkErrorException(ValidationErrorCodes.INVALID_INPUT)
                }
            }

            else -> Unit
        }

        // Removing the old photo first makes a new capture replace it. It also keeps the old photo
        // out of the counts in enforcePhotoLimit.
        deletePhoto(params)

        val locationDescriptor = location.getOrThrow()
        val encrypted: ByteArray
        val relativePath: String
        // A compression or save failure becomes SAVE_FAILED. The bytes returned to the caller are
        // the compressed ones, not the input.
        try {
            encrypted = photoService.compressPhoto(photo, rotation)
            relativePath = photoService.savePhotoWithLocation(locationDescriptor, encrypted)
        } catch (e: Throwable) {
            throw SdkErrorException(PhotoSaveErrorCodes.SAVE_FAILED)
        }

        val localPhotoInfo = params.toLocalPhotoInfo(relativePath, UUID.randomUUID().toString())
        // The limit check runs after the file is written, which is why enforcePhotoLimit deletes
        // that file before it throws.
        enforcePhotoLimit(localPhotoInfo)
        draftRepository.savePhotoInfo(localPhotoInfo)

        return encrypted
    }

    suspend fun processUnprotectedPhoto(
        params: UnprotectedPhotoParams,
        photo: ByteArray,
        rotation: Int,
        location: Result<LocationDescriptor>
    ): ByteArray {
        when (params) {
            is DamageParams -> with(Draft) { params.detail.validateDetail() }
            is OtherParams -> {
                if (params.comment.isEmpty() || params.comment.length > 200) {
                    throw SdkErrorException(ValidationErrorCodes.INVALID_INPUT)
                }
            }

            else -> Unit
        }

        deletePhoto(params)

        val locationDescriptor = location.getOrThrow()
        // Unlike the protected path, compression and gallery save errors here are not wrapped in
        // SAVE_FAILED.
        val encrypted = photoService.compressPhoto(photo, rotation)
        val relativePath = photoService.saveToGallery(locationDescriptor, encrypted)
        val localPhotoInfo = params.toLocalPhotoInfo(relativePath, UUID.randomUUID().toString())
        enforcePhotoLimit(localPhotoInfo)
        draftRepository.savePhotoInfo(localPhotoInfo)

        return encrypted
    }

    // Removes the already saved file and fails when adding the photo would exceed a limit.
    private suspend fun enforcePhotoLimit(newPhoto: LocalPhotoInfo) {
        val photos = draftRepository.loadLocalPhotos()
        // The loaded list does not include the new photo yet. With a limit of 10, nine stored
        // photos let the new one in and ten reject it.
        if (photos.size >= photoConfig.maxPhotoCount) {
            photoService.deletePhoto(newPhoto.relativePath)
            throw SdkErrorException(PhotoErrorCodes.PHOTO_LIMIT_EXCEEDED)
        }
        if (newPhoto.photoType == PhotoType.DAMAGE) {
            // Damage photos are counted per owner, while place photos are counted across all
            // owners.
            val damageCount = photos.count { it.photoType == PhotoType.DAMAGE && it.owner == newPhoto.owner }
            if (damageCount >= photoConfig.maxDamagePhotosPerParticipant) {
                photoService.deletePhoto(newPhoto.relativePath)
                throw SdkErrorException(DamagePhotoErrorCodes.DAMAGE_LIMIT_EXCEEDED)
            }
        }
        if (newPhoto.photoType == PhotoType.PLACE) {
            val placeCount = photos.count { it.photoType == PhotoType.PLACE }
            if (placeCount >= photoConfig.maxAccidentPlacePhotos) {
                photoService.deletePhoto(newPhoto.relativePath)
                throw SdkErrorException(PlacePhotoErrorCodes.PLACE_LIMIT_EXCEEDED)
            }
        }
    }
}
