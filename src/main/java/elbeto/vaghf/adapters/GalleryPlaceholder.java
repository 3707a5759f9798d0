/*
 * An empty package-private class with no fields, methods or behaviour.
 */
package elbeto.vaghf.adapters;

class GalleryPlaceholder {
}
