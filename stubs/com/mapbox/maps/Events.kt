// Stand-in for the Mapbox Maps SDK (not served by Maven Central): only what the app calls.
package com.mapbox.maps

class CameraChanged(val cameraState: CameraState)

fun interface CameraChangedCallback { fun run(cameraChanged: CameraChanged) }

class MapLoadingError

fun interface MapLoadingErrorDelegate { fun sendMapLoadingError(error: MapLoadingError) }

fun interface PlaybackFinished { fun run() }

class RenderFrameFinished

fun interface RenderFrameFinishedCallback { fun run(renderFrameFinished: RenderFrameFinished) }

class NativeObserver

class NativeMapImpl

class MapController

class MapboxMapRecorder
