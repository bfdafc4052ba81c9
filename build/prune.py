#!/usr/bin/env python3
"""Rewrites build/excluded.txt: the sources that don't compile yet.

Keeps the patterns written by hand above the marker line, then compiles everything else again and
again, leaving out each file that reports an error (and so, in the next round, the files that need
it), until Kotlin and Java compile clean. The list is written after each round; --resume starts from
the files already listed instead of from none. Usage: python3 build/prune.py [--resume] [build dir]
"""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "build", "excluded.txt")
MARKER = "# --- files below are written by build/prune.py ---"
ARGS = [a for a in sys.argv[1:] if a != "--resume"]
BUILD_DIR = ARGS[0] if ARGS else "/tmp/prune-build"
# kotlinc reports through Ant's [java] task, javac through [javac]; javac's errors count only once
# Kotlin compiles clean, since before that the Java sources miss every Kotlin class
ERROR = re.compile(r"(\[java\]|\[javac\])\s+(\S+?\.(?:kt|java)):\d+(?::\d+)?: error:")


def main():
    text = open(LIST).read()
    manual = text.split(MARKER)[0].rstrip("\n").splitlines()
    left_out = set(text.split(MARKER)[1].split()) if "--resume" in sys.argv and MARKER in text else set()
    trial = os.path.join(BUILD_DIR, "excluded-trial.txt")
    os.makedirs(BUILD_DIR, exist_ok=True)
    for round_no in range(1, 100):
        # classes of files left out in an earlier round must not stay behind
        shutil.rmtree(os.path.join(BUILD_DIR, "classes"), ignore_errors=True)
        with open(trial, "w") as f:
            f.write("\n".join(manual + sorted(left_out)) + "\n")
        run = subprocess.run(["mvn", "-B", "-o", "compile", "-Dbuild.dir=" + BUILD_DIR, "-Dexcluded.file=" + trial,
                              "-Dcompile.failonerror=false", "-Dkotlinc.memory=8g"],
                             cwd=ROOT, capture_output=True, text=True)
        found = {"[java]": set(), "[javac]": set()}
        for line in run.stdout.splitlines():
            m = ERROR.search(line)
            if m:
                path = os.path.relpath(os.path.join(ROOT, m.group(2)), os.path.join(ROOT, "src/main/java"))
                if path.startswith(".."):
                    sys.exit("error outside src/main/java: " + line)
                found[m.group(1)].add(path)
        found = found["[java]"] or found["[javac]"]
        print("round %d: %d files with errors %s" % (round_no, len(found), " ".join(sorted(found)[:5])), flush=True)
        if not found:
            if run.returncode != 0 or "BUILD SUCCESS" not in run.stdout:
                sys.stdout.write(run.stdout[-5000:])
                sys.exit("the build failed without a file to leave out")
            break
        left_out |= found
        write(manual, left_out)
    write(manual, left_out)
    print("%d files left out" % len(left_out))


def write(manual, left_out):
    with open(LIST, "w") as f:
        f.write("\n".join(manual + [MARKER] + sorted(left_out)) + "\n")


if __name__ == "__main__":
    main()
