#!/usr/bin/env python3
"""Moves the components of build/manifest-pending.xml whose class is compiled (target/classes) into
src/main/AndroidManifest.xml. Run from a worktree root after a build."""
import re, os
pend = open('build/manifest-pending.xml').read()
man = open('src/main/AndroidManifest.xml').read()
moved = []
def compiled(name):
    return os.path.exists('target/classes/' + name.replace('.', '/') + '.class')
pat = re.compile(r'(?:[ \t]*<!--[^\n]*-->\n)?[ \t]*<(activity|service|receiver|provider)\b[^>]*?android:name="([^"]+)"[^>]*?(?:/>|>.*?</\1>)[ \t]*\n', re.S)
def repl(m):
    if compiled(m.group(2)) and ('android:name="%s"' % m.group(2)) not in man:
        moved.append(m.group(0)); return ''
    return m.group(0)
pend2 = pat.sub(repl, pend)
perms = re.findall(r'[ \t]*<uses-permission [^>]*/>\n', pend2)
newperms = [p for p in perms if p.strip() not in man]
for p in perms: pend2 = pend2.replace(p, '', 1)
if newperms:
    man = man.replace('    <application', ''.join(newperms) + '\n    <application', 1)
if moved:
    man = man.replace('    </application>', ''.join(moved) + '    </application>', 1)
open('src/main/AndroidManifest.xml', 'w').write(man)
open('build/manifest-pending.xml', 'w').write(pend2)
print('moved', len(moved), 'components,', len(newperms), 'permissions')
for m in moved: print(' ', re.search(r'android:name="([^"]+)"', m).group(1))
