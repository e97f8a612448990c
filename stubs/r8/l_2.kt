// The shape type that app.codec.PayloadCodec.renderShape takes under its shrunken name; the code
// reads none of its members, so it stands here bare.
package r8

class l_2
