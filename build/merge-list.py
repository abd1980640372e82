#!/usr/bin/env python3
"""git merge driver for build/not-yet-built.txt: a first-commit file stays out of the build only if
both sides leave it out (each side brings files in by deleting or narrowing lines); a file written
since stays out if either side lists it.
Usage: merge-list.py BASE OURS THEIRS (run from the repository root)."""
import os, re, subprocess, sys


def regex(pattern):
    out, i = "", 0
    while i < len(pattern):
        if pattern.startswith("**/", i):
            out, i = out + "(?:.*/)?", i + 3
        elif pattern.startswith("**", i):
            out, i = out + ".*", i + 2
        elif pattern[i] == "*":
            out, i = out + "[^/]*", i + 1
        else:
            out, i = out + re.escape(pattern[i]), i + 1
    return re.compile(out + "$")


files = [os.path.relpath(os.path.join(r, f), "src/main/java")
         for r, _, fs in os.walk("src/main/java") for f in fs]
base, ours, theirs = (open(p).read().splitlines() for p in sys.argv[1:4])


def excluded(lines):
    rs = [regex(l) for l in lines if l.strip()]
    return {f for f in files if any(r.match(f) for r in rs)}


root = subprocess.run(["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True).stdout.split()[-1]
first = {os.path.relpath(p, "src/main/java") for p in subprocess.run(
    ["git", "ls-tree", "-r", "--name-only", root, "src/main/java"], capture_output=True, text=True).stdout.split()}
both = (excluded(ours) & excluded(theirs)) | ((excluded(ours) | excluded(theirs)) - first)
out, covered = [], set()
for line in ours + [l for l in theirs if l not in ours]:
    if not line.strip() or line in out:
        continue
    hits = excluded([line])
    if not hits and line not in base:  # a file that is not in the tree yet, listed by one side
        out.append(line)
    elif hits and hits <= both:
        out.append(line)
        covered |= hits
out += sorted(both - covered)
open(sys.argv[2], "w").write("\n".join(out) + "\n")
