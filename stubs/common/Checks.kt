// Dagger's Preconditions.checkBuilderRequirement under the name the maintenance form screen calls
// it by: the same object as util.Checks.
package common

typealias Checks = util.Checks
