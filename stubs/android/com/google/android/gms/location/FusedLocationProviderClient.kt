// Stands in for Play services' FusedLocationProviderClient: the app only declares a field of this type.
package com.google.android.gms.location

class FusedLocationProviderClient
