// A library interface that app.codec.PayloadCodec declares under its shrunken name; the code calls
// none of its members, so it stands here bare.
package s4

interface l_2<T>
